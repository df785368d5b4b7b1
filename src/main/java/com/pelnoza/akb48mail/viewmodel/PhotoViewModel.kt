/*
 * Runs favourite add/delete requests, caching and image downloads over one shared list of selected
 * photos for a photo screen. onPhotoSelected fills that list. reload pushes the current mode into
 * modeSource, which switches to the repository's add or delete request. The handler in init turns
 * the request's statuses into loading4 flags and a result. photoList follows whichever type
 * showAlbum or showAllPhotos last set. startDownload hands a copy of the selection to the
 * downloader, whose listener turns progress into downloadState.
 */
package com.pelnoza.akb48mail.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.pelnoza.akb48mail.fragment.photo.PhotoImageDownloader
import com.pelnoza.akb48mail.repository.PhotoRepository
import com.pelnoza.akb48mail.util.SingleLiveEvent
import com.pelnoza.akb48mail.vo.Photo
import com.pelnoza.akb48mail.vo.PhotoType
import com.pelnoza.akb48mail.vo.Resource
import com.pelnoza.akb48mail.vo.Status
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoViewModel2 @Inject constructor(
  private val repository: PhotoRepository,
  private val photoImageDownloader: PhotoImageDownloader
) : BaseViewModel(), PhotoViewModel.PhotoSelectionListener {

  /**
   * The list object itself goes to addFavoritePhotos, deleteFavoritePhotos and cachePhotosByType,
   * while the downloader gets a copy.
   */
  private val selectedPhotos = mutableListOf<Photo>()
  private val modeSource = MutableLiveData<Mode>()
  /**
   * Only switchToDelete assigns it here, so once set to DELETE it stays DELETE for the rest of
   * this ViewModel's life.
   */
  private var mode = Mode.ADD

  val result = MediatorLiveData<Resource<Mode>?>()
  private val loadingEvent = SingleLiveEvent<Boolean>()
  val loading4 = loadingEvent as LiveData<Boolean>
  private val downloadStateSource = MutableLiveData<PhotoDownloadState?>()
  val downloadState = downloadStateSource as LiveData<PhotoDownloadState?>

  private val photoTypeSource = MutableLiveData<PhotoType>()

  /** The photos whose favourite flag the last successful request changed. */
  private val updatedPhotosSource = MutableLiveData<List<Photo>>()
  val updatedPhotos = updatedPhotosSource as LiveData<List<Photo>>

  /**
   * Nothing is observed until showAlbum or showAllPhotos sets a type; each new type swaps in a
   * fresh repository observation.
   */
  val photoList = photoTypeSource.switchMap { type -> repository.observePhotosByType(type) }

  private val downloadListener = object : PhotoImageDownloader.DownloadListener {

    override fun onStart(total: Int) {
      downloadStateSource.value = PhotoDownloadState(ProcessState.START)
    }

    override fun onDownloaded(downloaded: Int) {
      // postValue lets failure be reported from a background thread. onStart, onDownloaded and
      // onFinished use value, so they must run on the main thread, and progress comes before the
      // finish.
      downloadStateSource.value = PhotoDownloadState(ProcessState.RUNNING, downloaded)
    }

    override fun onFinished() {
      downloadStateSource.value = PhotoDownloadState(ProcessState.FINISH)
    }

    override fun onFailure() {
      downloadStateSource.postValue(PhotoDownloadState(ProcessState.ERROR))
    }
  }


  enum class Mode {
    ADD, DELETE;

    fun isAdd() = this == ADD
  }

  init {
    // switchMap starts a new request on every value set, even the same mode again, so each reload
    // call resends the current selection.
    val modeData = modeSource.switchMap { mode ->
      if (mode.isAdd()) {
        repository.addFavoritePhotos(selectedPhotos)
      } else {
        repository.deleteFavoritePhotos(selectedPhotos)
      }
    }

    result.addSource(modeData) { resource ->
      when (resource?.status) {
        Status.SUCCESS -> {
          // The result of map is thrown away. It only sets every selected photo's flag: true in
          // ADD, false in DELETE.
          selectedPhotos.map { photo ->
            photo.isFavorite = mode.isAdd()
          }
          // The cached copies take the new flag on IO first, from a snapshot of the selection, and
          // only the snapshotted photos are removed from the selection after that.
          val photos = selectedPhotos.toList()
          // loading4 turns false and SUCCESS is published only after caching on IO has finished.
          viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
              repository.cachePhotos(photos)
            }
            updatedPhotosSource.value = photos
            selectedPhotos.removeAll(photos)
            loadingEvent.value = false
            result.value = Resource(Status.SUCCESS, mode, null)
          }
        }
        Status.ERROR -> {
          loadingEvent.value = false
          result.value = Resource(Status.ERROR, mode, null)
        }
        Status.LOADING -> loadingEvent.value = true
        // A null resource changes neither loading nor result.
        null -> Unit
      }
    }
  }

  fun reload() {
    modeSource.value = mode
  }

  override fun onPhotoSelected(photo: Photo, selected: Boolean) {
    if (selected) {
      selectedPhotos.add(photo)
    } else {
      selectedPhotos.remove(photo)
    }
  }

  /**
   * Example: "?id=5&image_url=u" replaces the selection with one photo "5", whose is_favorite
   * defaults to false, and returns "5". If id or image_url is missing or empty, it returns null
   * and leaves the selection untouched.
   */
  fun cachePhotoByUri(uri: Uri): String? {
    val photoId = uri.getQueryParameter("id") ?: ""
    val photoUrl = uri.getQueryParameter("image_url") ?: ""

    if (photoId.isEmpty() || photoUrl.isEmpty()) return null

    selectedPhotos.clear()
    selectedPhotos.add(
      Photo(
        id = photoId,
        imageUrl = photoUrl,
        isFavorite = uri.getBooleanQueryParameter("is_favorite", false)
      )
    )
    // Runs on IO as MAIL_DETAIL; the id is returned without waiting for this to finish.
    viewModelScope.launch(Dispatchers.IO) {
      repository.cachePhotosByType(
        PhotoType.MAIL_DETAIL,
        selectedPhotos,
        true
      )
    }
    return photoId
  }

  /**
   * Observers that attach later then get null instead of the last outcome.
   */
  fun reset() {
    result.value = null
    downloadStateSource.value = null
  }

  fun showAlbum() {
    photoTypeSource.value = PhotoType.ALBUM
  }

  fun showAllPhotos() {
    photoTypeSource.value = PhotoType.ALL_PHOTO
  }

  /**
   * With an empty selection nothing is emitted. With three photos, READY carries 3. The completion
   * block reports FINISH and then clears the selection.
   */
  fun startDownload() {
    if (selectedPhotos.isEmpty()) return

    downloadStateSource.value =
        PhotoDownloadState(ProcessState.READY, selectedPhotos.size)
    photoImageDownloader.save(
      listener = downloadListener,
      photoLists = selectedPhotos.toList()
    ) {
      downloadListener.onFinished()
      selectedPhotos.clear()
    }
  }

  fun switchToDelete() {
    mode = Mode.DELETE
  }

  /**
   * num is the total for READY, the downloaded count for RUNNING, and 0 otherwise.
   */
  data class PhotoDownloadState(val status: ProcessState, val num: Int = 0)
}
