/*
 * Holds the photo shown on the detail screen, the list of photos for a chosen type, and the
 * favourite toggle for the current photo. setPhoto fills _photo. toggleFavorite records that photo
 * in togglingPhoto and pushes a FavoriteStatus into _favoriteAction, whose switchMap calls the
 * repository to add or delete the favourite. The mediator turns each result into photoResource; on
 * success it flips the photo's flag locally and stores it on the IO dispatcher. setPhoto must come
 * before toggleFavorite, or an error resource is emitted instead.
 */
package com.pelnoza.akb48mail.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.pelnoza.akb48mail.fragment.photo.PhotoImageDownloader
import com.pelnoza.akb48mail.repository.PhotoRepository
import com.pelnoza.akb48mail.vo.Photo
import com.pelnoza.akb48mail.vo.PhotoType
import com.pelnoza.akb48mail.vo.Resource
import com.pelnoza.akb48mail.vo.Status

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import javax.inject.Inject

/**
 * 画像詳細画面のViewModel
 */
class PhotoDetailViewModel @Inject constructor(
    val repository: PhotoRepository
) : BaseViewModel() {

    /**
     * The current photo, written by setPhoto and by a successful toggle, and read by
     * toggleFavorite, getPhotoId and sharePhoto.
     */
    private val _photo = MutableLiveData<Photo>()
    val photo: LiveData<Photo> = _photo

    /**
     * Receives mapped repository results, and also error values written directly by toggleFavorite
     * when no photo is set.
     */
    private val _favoritePhoto = MediatorLiveData<Resource<Photo>>()
    val photoResource: LiveData<Resource<Photo>> = _favoritePhoto

    /**
     * Each new FavoriteStatus restarts the add or delete call; it holds the flag as it was before
     * the toggle.
     */
    private val _favoriteAction = MutableLiveData<FavoriteStatus>()

    // The photo whose favourite state was toggled last.
    private var togglingPhoto: Photo? = null

    private val _photoType = MutableLiveData<PhotoType>()
    private val photoType: LiveData<PhotoType> = _photoType
    /**
     * Each new type from setPhotoType swaps the observed repository source, so the list has no
     * value until a type is set.
     */
    val photoList: LiveData<List<Photo>> = photoType.switchMap {
        repository.observePhotosByType(it)
    }

    init {
        _favoritePhoto.apply {
            // A true flag means the photo is already a favourite, so it is deleted; for example, a
            // favourite photo is deleted, and on success its flag becomes false.
            val source = _favoriteAction.switchMap {
                if (it.isFavorite) {
                    repository.deleteFavoritePhoto(it.id)
                } else {
                    repository.addFavoritePhoto(it.id)
                }
            }

            addSource(source, Observer { resource ->
                if (resource == null || resource.status == null) return@Observer
                // Reads the photo that was current when the toggle was requested.
                val targetPhoto = togglingPhoto
                when (resource.status) {
                    Status.LOADING -> {
                        value = Resource.loading(null)
                    }
                    Status.SUCCESS -> {
                        if (targetPhoto != null) {
                            // Flips the local flag to match the completed add or delete, shows
                            // it again so the favourite icon follows, then stores the photo.
                            targetPhoto.isFavorite = !targetPhoto.isFavorite
                            // The identity check republishes only if the screen still shows this
                            // same object; if setPhoto switched photos in the meantime, the newer
                            // photo is kept.
                            if (_photo.value === targetPhoto) {
                                _photo.value = targetPhoto
                            }
                            // The photo is written back off the main thread
                            viewModelScope.launch(Dispatchers.IO) {
                                repository.updatePhoto(targetPhoto)
                            }
                        }
                        // Success carries the toggled photo, or null if no toggle was recorded.
                        value = Resource.success(targetPhoto)
                    }
                    Status.ERROR -> {
                        // The failed photo is passed along with its flag unchanged.
                        value = Resource.error(resource.error, targetPhoto)
                    }
                }
            })
        }
    }

    fun setPhoto(photo: Photo) {
        _photo.value = photo
    }

    fun toggleFavorite() {
        val value = _photo.value
        if (value != null) {
            togglingPhoto = value
            // The pre-toggle flag decides add or delete in the switchMap above.
            _favoriteAction.value = FavoriteStatus(value.id, value.isFavorite)
        } else {
            // Without a photo, an error with no cause and no data reaches photoResource without
            // calling the repository.
            _favoritePhoto.value = Resource.error(null, null)
        }
    }

    fun getPhotoId(): String {
        // Returns an empty string while no photo is set.
        return _photo.value?.id ?: ""
    }

    fun setPhotoType(photoType: PhotoType) {
        _photoType.value = photoType
    }

    fun sharePhoto(context: Context, callback: PhotoImageDownloader.DownloadListener) {
        // Does nothing when no photo is set, so the callback is not called.
        photo.value?.let { photo ->
            PhotoImageDownloader(context).save(callback, listOf(photo))
        }
    }

    /**
     * Snapshot of the photo id and its favourite flag taken when the toggle is requested.
     */
    data class FavoriteStatus(
        val id: String,
        val isFavorite: Boolean
    )
}
