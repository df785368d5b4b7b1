/*
 * Loads an album's photos page by page and exposes the photo groups, the album name and loading
 * flags to the UI. Each assignment to pagerConditionData runs the repository query again through
 * switchMap. The result observer clears the list for a first page and appends later pages. It also
 * copies the paging cursors back into the same condition object and caches photos that have image
 * URLs on the IO dispatcher. applyPhotoUpdates edits the held groups in place after favorite
 * changes and publishes them again.
 */
package com.pelnoza.akb48mail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnoza.akb48mail.common.DialogButtonHandler
import com.pelnoza.akb48mail.repository.AlbumRepository
import com.pelnoza.akb48mail.repository.PhotoRepository
import com.pelnoza.akb48mail.util.AllPhotosLiveData
import com.pelnoza.akb48mail.vo.AlbumsDetailResult
import com.pelnoza.akb48mail.vo.AllPhotos
import com.pelnoza.akb48mail.vo.Photo
import com.pelnoza.akb48mail.vo.PhotoType
import com.pelnoza.akb48mail.vo.Resource
import com.pelnoza.akb48mail.vo.Status
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumDetailViewModel @Inject constructor(
    val repository: AlbumRepository,
    val photoRepository: PhotoRepository
) : BaseViewModel(), SwipeRefreshLayout.OnRefreshListener {

    /** albumId、albumTypeが変更された場合に発火する */
    private data class PagerCondition(
        val type: String? = null,
        val albumId: Int? = null,
        var lastDate: String? = null,
        var startDate: String? = null,
        var endDate: String? = null,
        var hasNextPage: Boolean = false
    )

    /**
     * Holds the photo groups merged across pages; the observer clears it for a first page and
     * appends to it on later ones.
     */
    private val allPhotosData = AllPhotosLiveData<AllPhotos>()
    val albumPhotos: LiveData<List<AllPhotos>>
        get() = allPhotosData

    /**
     * Holds one mutable condition object. The observer changes its cursor fields in place without
     * posting, so no new query starts until something assigns the value again.
     */
    private val pagerConditionData = MutableLiveData<PagerCondition>()

    /** アルバム名 */
    private val albumNameData = MutableLiveData<String>()
    val albumName: LiveData<String>
        get() = albumNameData

    val loadingObservable = androidx.databinding.ObservableBoolean()

    /** 読み込み中フラグ */
    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = _loadingState

    /**
     * Used instead of _loadingState while a later page loads; loadNextPage reads it to ignore
     * calls while a page is in flight.
     */
    private val _pagingLoadingState = MutableLiveData<Boolean>()
    val pagingLoadingState: LiveData<Boolean>
        get() = _pagingLoadingState

    /** 写真が存在するかどうか */
    val hasPhotos: Boolean
        get() = !albumPhotos.value.isNullOrEmpty()

    /** lastDateが設定済み（2ページ目以降の読み込み）かどうか */
    val hasLastDate: Boolean
        get() {
            // A blank lastDate counts the same as null, so the request is treated as a first page.
            val condition = pagerConditionData.value
            return condition?.lastDate != null && condition.lastDate?.isNotBlank() == true
        }

    init {
        // Every assignment to pagerConditionData, even of the same object, starts a new
        // loadAlbumDetail call and drops the previous source.
        val albumResult: LiveData<Resource<AlbumsDetailResult>> =
            pagerConditionData.switchMap { condition: PagerCondition ->
                repository.loadAlbumDetail(
                    condition.type,
                    condition.albumId,
                    condition.startDate.formatDate(),
                    condition.endDate.formatDate(),
                    condition.lastDate
                )
            }
        allPhotosData.addSource(albumResult, object : DialogButtonHandler<Resource<AlbumsDetailResult>>() {
            override fun onChanged(nullableValue: Resource<AlbumsDetailResult>?) {
                super.onChanged(nullableValue)
                if (nullableValue == null) return

                when (nullableValue.status) {
                    Status.LOADING -> {
                        // hasLastDate is read before this response's cursor is stored, so it tells
                        // whether the request itself was for a later page.
                        if (hasLastDate) _pagingLoadingState.value = true
                        else _loadingState.value = true
                    }
                    Status.SUCCESS -> {
                        if (hasLastDate) _pagingLoadingState.value = false
                        else _loadingState.value = false

                        // A null lastDate means the request came from a fresh condition, so
                        // earlier results are discarded before this page is added.
                        if (pagerConditionData.value?.lastDate == null) {
                            allPhotosData.clear()
                        }

                        val result: AlbumsDetailResult? = nullableValue.data
                        if (result != null) {
                            albumNameData.value = result.album?.name

                            // The next assignment made by loadNextPage sends result.lastDate as
                            // the paging key, along with these returned start and end dates.
                            pagerConditionData.value?.let {
                                it.startDate = result.startDate
                                it.endDate = result.endDate
                                it.lastDate = result.lastDate
                                it.hasNextPage = result.hasNextPage
                            }

                            allPhotosData.addAll(result.allPhotoResults)
                        }

                        // Flattens every accumulated group, not only this page, and passes on only
                        // photos with a non-blank imageUrl.
                        val photoList = allPhotosData.flatMap { allPhotos: AllPhotos -> allPhotos.allPhotos }
                        val photoListByAlbum = photoList.filter {
                            !it.imageUrl.isNullOrBlank()
                        }

                        viewModelScope.launch(Dispatchers.IO) {
                            photoRepository.cachePhotosByType(PhotoType.ALBUM, photoListByAlbum, true)
                        }
                    }
                    Status.ERROR -> {
                        if (hasLastDate) _pagingLoadingState.value = false
                        else _loadingState.value = false
                    }
                }
            }

            override fun onPositiveClick() {}

            override fun onNegativeClick() {
                // Assigning the current value again repeats the last request with an unchanged
                // condition.
                pagerConditionData.value = pagerConditionData.value
            }
        })
    }

    private fun String?.formatDate(): String? {
        // Replaces 年 and 月 with hyphens and removes 日; a null input stays null.
        return this?.replace("年", "-")?.replace("月", "-")?.replace("日", "")
    }

    fun setPagerCondition(type: String?, albumId: Int?) {
        // Starts a fresh condition with null cursors, so the next SUCCESS clears the list and
        // loading restarts from the first page.
        this.pagerConditionData.value = PagerCondition(
            type = type,
            albumId = albumId
        )
    }

    fun loadNextPage() {
        // Returns when no next page was reported or a page is already loading. Otherwise it
        // assigns the condition again, and that condition now carries the previous response's
        // lastDate.
        if (pagerConditionData.value?.hasNextPage == false) return
        if (pagingLoadingState.value == true) return
        pagerConditionData.value = pagerConditionData.value
    }

    fun applyPhotoUpdates(updatedPhotos: List<Photo>, isFavorite: Boolean) {
        val _allPhotos = albumPhotos.value as MutableList<AllPhotos>

        var updated = false

        // お気に入りが解除された写真 -> 写真をリストから除去
        val unfavPhotoList = mutableListOf<Photo>()

        // Looks up each updated photo by id across all groups; ids that are not found are ignored.
        updatedPhotos.forEach { resultPhoto: Photo ->
            val photo = _allPhotos.flatMap { allPhotos -> allPhotos.allPhotos }.find { it.id == resultPhoto.id }
            if (photo != null) {
                // When isFavorite is true, a photo that is no longer a favorite is removed from
                // every group and queued for cache deletion under the album type. Otherwise only
                // its favorite flag is copied over.
                if (isFavorite) {
                    if (!resultPhoto.isFavorite) {
                        _allPhotos.forEach { allPhotos -> allPhotos.allPhotos.remove(photo) }
                        unfavPhotoList.add(Photo(
                            photo.id, PhotoType.ALBUM.id
                        ))
                    }
                } else {
                    photo.isFavorite = resultPhoto.isFavorite
                    updated = true
                }
            }
        }

        // Drops groups that the removals left empty, then deletes the cached entries on the IO
        // dispatcher.
        if (unfavPhotoList.size > 0) {
            val removePhotoEmptyAlbum = _allPhotos.filter {
                it.allPhotos.isEmpty()
            }
            removePhotoEmptyAlbum.forEach {
                _allPhotos.remove(it)
            }
            viewModelScope.launch(Dispatchers.IO) {
                photoRepository.deleteCachedPhotos(unfavPhotoList)
            }

            updated = true
        }

        // Publishes the same edited list again so observers see the changes; nothing is published
        // if no matching photo changed.
        if (updated) {
            allPhotosData.value = _allPhotos
        }
    }

    override fun onRefresh() {
        // Clears the loading flag, then restarts from the first page with the current type and
        // album id.
        _loadingState.value = false
        setPagerCondition(
            pagerConditionData.value?.type,
            pagerConditionData.value?.albumId
        )
    }
}
