/*
 * Downloads the images of a list of photos one after another and writes each to a file, reporting
 * progress to an optional listener. save calls onStart with the list size, then runs a loop on
 * Dispatchers.Default that passes each non-null imageUrl to downloadImage2, which makes a blocking
 * Retrofit call. Per-item results are posted to Dispatchers.Main through GlobalScope. Once the
 * loop returns, onFinished and then the optional callback run on the main dispatcher.
 */
package com.pelnoza.akb48mail.fragment.photo

import android.content.Context
import android.webkit.URLUtil
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.api.ImageDownloadService
import com.pelnoza.akb48mail.glide.UnsafeOkHttpClient
import com.pelnoza.akb48mail.util.ErrorLogger
import com.pelnoza.akb48mail.util.FileDownloader
import com.pelnoza.akb48mail.vo.Photo
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Retrofit

class PhotoImageDownloader(private val context: Context) {

    /**
     * Builds a new Retrofit service on every call and blocks the calling thread in execute, so it
     * must run off the main thread, as save arranges.
     */
    private fun downloadImage2(url: String, index: Int, listener: DownloadListener?) {

        val service: ImageDownloadService = Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_api_url))
            .client(UnsafeOkHttpClient.getUnsafeOkHttpClient())
            .build()
            .create(ImageDownloadService::class.java)

        val call = service.downloadImage(url)

        try {
            val response = call.execute() // Executes and blocks until the result is fetched.

            if (response.isSuccessful) {
                try {
                    // onDownloaded is posted before the body is written to disk, so a later write
                    // error still leads to onFailure after that index was reported.
                    GlobalScope.launch(Dispatchers.Main) {
                        listener?.onDownloaded(index)
                    }

                    // A null body returns without saving and without onFailure, although
                    // onDownloaded has already been posted.
                    val result = response.body() ?: return

                    var destinationFilename = URLUtil.guessFileName(url, null, null)

                    // A name ending in neither .jpg nor .png gets .jpg appended, so photo.gif
                    // becomes photo.gif.jpg.
                    if (!destinationFilename.endsWith(".jpg") && !destinationFilename.endsWith(".png")) {
                        destinationFilename = "$destinationFilename.jpg"
                    }

                    val writtenToDisk = FileDownloader.Companion.downloadToFile(context, result, destinationFilename)

                    ErrorLogger.Logger.info("", "file download was a success? $writtenToDisk")
                } catch (e: Exception) {
                    ErrorLogger.Logger.error("imageDownload", e)

                    GlobalScope.launch(Dispatchers.Main) {
                        listener?.onFailure()
                    }
                }
            } else {
                // Handle the error response
                GlobalScope.launch(Dispatchers.Main) {
                    listener?.onFailure()
                }
            }
        } catch (e: Exception) {
            // Handle network errors or exceptions
            GlobalScope.launch(Dispatchers.Main) {
                listener?.onFailure()
            }
            ErrorLogger.Logger.error("imageDownload", e)
        }
    }

    fun save(listener: DownloadListener?, photoLists: List<Photo>, callback: (() -> Unit)? = null, ) {

        listener?.onStart(photoLists.size)

        GlobalScope.launch(Dispatchers.Main) {
            val deferredDownload: Deferred<Unit> = async(Dispatchers.Default) {
                // The index starts at 1 and advances for every photo, including those without a
                // URL. With three photos where the second has no URL, onDownloaded gets 1 and 3.
                var index = 1
                for (photo in photoLists) {
                    val imageUrl = photo.imageUrl
                    if (imageUrl != null) {
                        downloadImage2(imageUrl, index, listener)
                    }

                    index++
                }
            }

            // Suspends this coroutine rather than the main thread until the whole loop has run.
            deferredDownload.await()

            listener?.onFinished()

            callback?.invoke()
        }
    }

    /**
     * onStart is called on whatever thread calls save, while the other methods are posted to
     * Dispatchers.Main.
     */
    interface DownloadListener {
        fun onStart(count: Int)
        fun onDownloaded(index: Int)
        fun onFinished()
        fun onFailure()
    }
}
