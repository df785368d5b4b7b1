/*
 * Loads a date-paged list of all photos into a list-backed LiveData and caches their image URLs.
 * Each value put in pageRequest switches the source to a new repository load: null for the first
 * page, otherwise the lastDate of the previous result. The observer added to allPhotos turns each
 * Resource into list updates, indicator changes and paging state. PagingState is shared by that
 * observer, onRefresh and loadMore, and its page decides whether refreshing or loadingMore shows
 * progress, so a refresh has to reset it before asking for the first page again.
 */
package com.pelnoza.akb48mail.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnoza.akb48mail.common.DialogButtonHandler
import com.pelnoza.akb48mail.repository.AllPhotosRepository
import com.pelnoza.akb48mail.repository.PhotoRepository
import com.pelnoza.akb48mail.util.AllPhotosLiveData
import com.pelnoza.akb48mail.vo.AllPhotos
import com.pelnoza.akb48mail.vo.AllPhotosResult
import com.pelnoza.akb48mail.vo.Photo
import com.pelnoza.akb48mail.vo.PhotoType
import com.pelnoza.akb48mail.vo.Resource
import com.pelnoza.akb48mail.vo.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 全写真一覧のViewModel
 */
@Suppress("UNCHECKED_CAST")
class AllPhotosViewModel @Inject constructor(private val repository: AllPhotosRepository, private val photoRepository: PhotoRepository) : BaseViewModel(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * The same object is exposed as allPhotos, so the clear and addAll calls below act on the list
     * that observers of allPhotos receive.
     */
    private val allPhotosList: AllPhotosLiveData<AllPhotos>
    val allPhotos: LiveData<List<AllPhotos>>
    private val pageRequest = MutableLiveData<String>()
    private val paging = PagingState()
    private val refreshing = MutableLiveData<Boolean>()
    fun getRefreshing(): LiveData<Boolean> = refreshing
    val loadingMoreState: LiveData<Boolean>
    private val loadingMore = loading
    val emptyState = ObservableBoolean()

    val isNextPage: Boolean
        get() = paging.page != 1

    init {
        loadingMoreState = loadingMore
        allPhotosList = AllPhotosLiveData<AllPhotos>()
        allPhotos = allPhotosList as LiveData<List<AllPhotos>>

        val allPhotos = Transformations.switchMap(pageRequest) {
            repository.loadAllPhotos(it)
        }!!

        (this.allPhotos as MediatorLiveData<List<AllPhotos>>).addSource(allPhotos, object : DialogButtonHandler<Resource<AllPhotosResult>>() {

            override fun onChanged(allPhotosResultResource: Resource<AllPhotosResult>?) {
                super.onChanged(allPhotosResultResource)
                if (allPhotosResultResource != null) {
                    when (allPhotosResultResource.status) {
                        Status.SUCCESS -> {
                            //ローディング状態を解除する
                            (if (isNextPage) loadingMore else refreshing).setValue(false)
                            // isNextPage is read before page++, so the indicator cleared is the
                            // same one LOADING set. Page 1 means a first load, so the old list is
                            // dropped first. For example, a first load clears the list and moves
                            // page to 2, and the next load then shows progress through
                            // loadingMore.
                            if (paging.page == 1) {
                                allPhotosList.clear()
                            }
                            paging.page++
                            allPhotosResultResource.data?.run {
                                paging.lastDate = this.lastDate
                                paging.hasNextPage = hasNextPage
                                allPhotosList.addAll(this.allPhotoResults)
                                emptyState.set(allPhotosList.size == 0)
                            }
                            // Every photo from every loaded group is gathered, not only those in
                            // the new page; those with a non-blank imageUrl are passed to
                            // cachePhotosByType under ALL_PHOTO.
                            val list = ArrayList<Photo>()
                            for (photos in allPhotosList) {
                                list.addAll(photos.allPhotos)
                            }
                            //DBにURL保存
                            val l = list.filter { !it.imageUrl.isNullOrBlank() }
                            viewModelScope.launch(Dispatchers.Main) {
                                photoRepository.cachePhotosByType(PhotoType.ALL_PHOTO, l, true)
                            }
                        }
                        Status.LOADING -> {
                            //ローディング状態時の処理
                            (if (isNextPage) loadingMore else refreshing).setValue(true)
                        }
                        // An error only clears the indicator; paging state is left alone, so a
                        // retry asks for the same page.
                        Status.ERROR -> (if (isNextPage) loadingMore else refreshing).setValue(false)
                    }
                }
            }

            override fun onPositiveClick() {}

            override fun onNegativeClick() {
                // A retry asks again for the page that failed: the first one after a reset, else
                // the one after lastDate.
                pageRequest.setValue(paging.lastDate)
            }
        })
        // Requests the first page as soon as the view model is created.
        pageRequest.setValue(null)
    }

    /**
     * reset must run first: it puts page back to 1, so the LOADING and SUCCESS that follow drive
     * refreshing and clear the list.
     */
    override fun onRefresh() {
        paging.reset()
        pageRequest.setValue(null)
    }

    fun loadMore() {
        // No request is made while a next page loads or once the last page has been reached; a
        // refresh resets hasNextPage, so none is made while the first page loads either.
        if (loadingMore.getValue() != true && paging.hasNextPage) {
            pageRequest.setValue(paging.lastDate)
        }
    }

    /**
     * 検索情報を保持するクラス
     */
    inner class PagingState {
        var lastDate: String? = null //次ページ取得に使う日付
        var hasNextPage = false //次ページがあるか
        /**
         * Incremented after each successful load; any value other than 1 makes isNextPage true.
         */
        var page = 1 //最後にGETしたページNo

        //初期化する
        fun reset() {
            page = 1
            lastDate = null
            hasNextPage = false
            // Resetting also clears the load-more indicator of a next page that is dropped.
            loadingMore.setValue(false)
        }
    }
}
