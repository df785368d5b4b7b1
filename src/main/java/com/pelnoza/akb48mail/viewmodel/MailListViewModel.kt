/*
 * Drives a searchable, paged mail list whose displayed rows come from the local database rather
 * than straight from the network. Every assignment to searchCondition restarts
 * repository.loadMails through switchMap. An observer registered forever in init writes each
 * successful page into MailDao and MailResultDao, which back mailList and mailResult, and mirrors
 * status, filters and paging into observable fields for data binding. The SearchCondition object
 * is changed in place and then reassigned, and its page counter decides both which indicator shows
 * progress and whether the database is wiped first. Mail detail loading and read and star updates
 * are separate requests keyed by mail id.
 */
package com.pelnoza.akb48mail.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Transformations
import com.pelnoza.akb48mail.common.DialogButtonHandler
import com.pelnoza.akb48mail.db.dao.MailDao
import com.pelnoza.akb48mail.db.dao.MailResultDao
import com.pelnoza.akb48mail.repository.MailRepository
import com.pelnoza.akb48mail.util.PreferenceUtil
import com.pelnoza.akb48mail.vo.Mail
import com.pelnoza.akb48mail.vo.MailDetailResult
import com.pelnoza.akb48mail.vo.MailResult
import com.pelnoza.akb48mail.vo.Resource
import com.pelnoza.akb48mail.vo.SearchCondition
import com.pelnoza.akb48mail.vo.Status
import javax.inject.Inject

/**
 * メール一覧のViewModel
 */
class MailListViewModel @Inject constructor(private val repository: MailRepository, val mailDao: MailDao, val mailResultDao: MailResultDao) : BaseViewModel() {
    //region field
    val loadingIndicator = ObservableBoolean()            //読み込み状態
    val nextPageLoadingIndicator = ObservableBoolean()            //次ページの読み込み状態
    val selectedTabIndex = ObservableInt(0) //フィルタのスター件数
    val sortOrder = ObservableInt(0) //フィルタの未読件数
    val emptyState = ObservableBoolean() //DB中のレコードがゼロかの状態
    val hasNextPage = ObservableBoolean() //次ページの有無
    val selectedMail = ObservableField<Mail>()  //選択中のメール
    val starFilter = ObservableBoolean() //お気に入りフィルタ
    val unreadFilter = ObservableBoolean() //未読フィルタ
    val memberSelected = ObservableBoolean() //メンバー選択中フラグ

    private val mailIdTrigger = MutableLiveData<String>()
    val searchResult: MutableLiveData<Resource<MailResult>> //検索結果のLiveData
    val searchCondition = MutableLiveData<SearchCondition>() //検索条件
    val mailDetail = MutableLiveData<Mail>() //Clicked MailのLiveData
    val navigationEvent = MutableLiveData<ViewEvent>() //画面遷移イベント
    /**
     * These read the database, so the list the screen shows changes through the inserts and
     * deletes in the search observer, not from searchResult directly.
     */
    val mailList: LiveData<List<Mail>> = mailDao.all //DB中のlist
    val mailResult: LiveData<MailResult> = mailResultDao.result //DB中の検索結果
    /**
     * Each id set by requestMailDetail switches this to a new repository.loadMail request.
     */
    val mailDetailResource: LiveData<Resource<Mail>> = Transformations.switchMap(mailIdTrigger) { repository.loadMail(it) }!!
    //endregion

    /**
     * 次ページ以降の読み込みか
     *
     * @return 1ページ目以外の読み込みの場合true
     */
    val isNextPage: Boolean
        get() {
            // Before any condition exists, this reports a next-page load, so progress goes to
            // nextPageLoadingIndicator.
            val order = searchCondition.value
            return order == null || order.page != 1
        }

    /**
     * お気に入りフィルタの状態
     */
    val isStarFiltered: Boolean
        get() = starFilter.get()

    /**
     * The cast to MutableLiveData holds because switchMap returns a MediatorLiveData. Observing it
     * forever keeps searches running and cached without any UI observer.
     */
    init {
        //検索結果を有効にする為にLiveDataをObserve状態にする
        searchResult = Transformations.switchMap(searchCondition) { repository.loadMails(it) }!! as MutableLiveData<Resource<MailResult>>
        observeSearchResult()
    }

    private fun observeSearchResult() {
        searchResult.observeForever(object : DialogButtonHandler<Resource<MailResult>>() {
            override fun onPositiveClick() {
            }

            // Reassigning the same object restarts the load with its current page; page only
            // advances on success, so the failed page is retried.
            override fun onNegativeClick() {
                //検索条件を再セットして再検索する
                searchCondition.value = searchCondition.value
            }

            override fun onChanged(mailResourceResource: Resource<MailResult>?) {
                super.onChanged(mailResourceResource)
                if (mailResourceResource != null) {
                    when (mailResourceResource.status) {
                        Status.SUCCESS -> {
                            //ローディング状態を解除する
                            (if (isNextPage) nextPageLoadingIndicator else loadingIndicator).set(false)

                            //SearchConditionの更新
                            val condition = searchCondition.value
                            if (condition != null && mailResourceResource.data != null) {
                                // Page 1 marks a fresh search, so the cached mails and result are
                                // deleted before this page is inserted. The page is then advanced:
                                // after page 1 succeeds, the condition holds 2 and isNextPage
                                // becomes true for the following request.
                                if (condition.page == 1) {
                                    //初回データ取得の場合、キャッシュをクリアする
                                    mailDao.deleteAll()
                                    mailResultDao.deleteAll()
                                }
                                condition.page++
                                condition.hasNextPage = mailResourceResource.data!!.hasNextPage
                            }

                            // This block runs whenever data is present, even with no condition,
                            // storing the page and updating empty state, filter flags and
                            // hasNextPage from it.
                            mailResourceResource.data?.run {
                                //DB中のデータ保存
                                mailDao.insertAll(mailList)
                                mailResultDao.insert(mailResourceResource.data)

                                //空状態の切替
                                emptyState.set(mailCount == 0)
                                // The !! throws if the condition is null at this point.
                                unreadFilter.set(searchCondition.value?.filter?.unread!!)
                                starFilter.set(searchCondition.value?.filter?.star!!)
                                // memberSelected is read from stored preferences, not from the
                                // search result.
                                memberSelected.set(PreferenceUtil.getBoolean(PreferenceUtil.Key.MEMBER_SELECTED))

                                //次ページ有無の切替
                                this@MailListViewModel.hasNextPage.set(hasNextPage)
                            }
                        }
                        Status.LOADING -> {
                            //ローディング状態時の処理
                            (if (isNextPage) nextPageLoadingIndicator else loadingIndicator).set(true)
                        }
                        Status.ERROR -> {
                            //エラー時の処理
                            (if (isNextPage) nextPageLoadingIndicator else loadingIndicator).set(false)
                        }
                    }
                }
            }
        })
    }

    /**
     * メールリスト再取得
     *
     * @param isReset trueの場合は現在の検索条件で再取得する
     */
    fun reloadMails(isReset: Boolean) {
        //次ページ有無をリセット
        hasNextPage.set(false)

        //trueなら現在の検索条件、falseなら新しい検索条件をセット
        searchCondition.value = if (isReset) searchCondition.value else SearchCondition()
    }

    /**
     * メール詳細リクエストセット
     *
     * @param mailId メールid
     */
    fun requestMailDetail(mailId: String) {
        mailIdTrigger.value = mailId
    }

    /**
     * メールリストフィルタセット
     *
     * @param unreadFilter 未読フィルタ
     * @param isStarFilter お気に入りフィルタ
     */
    fun setFilter(unreadFilter: Boolean, isStarFilter: Boolean) {
        // The current condition is changed in place by refreshAll and the new flags, then
        // reassigned so that switchMap issues a new search.
        val searchCondition = searchCondition.value
        searchCondition?.refreshAll()
        searchCondition?.filter?.unread = unreadFilter
        searchCondition?.filter?.star = isStarFilter
        this.searchCondition.value = searchCondition
    }

    fun showSubscribeMember() {
        navigationEvent.value = ViewEvent.SHOW_SUBSCRIBE_MEMBER
    }

    /**
     * ページ送り以外の新規検索
     *
     * @param keyWord キーワード
     */
    fun search(keyWord: String) {
        // Only refreshOffset is applied before the keyword is set; the reassignment then starts a
        // new search.
        val searchCondition = searchCondition.value
        searchCondition?.refreshOffset()
        searchCondition?.word = keyWord
        this.searchCondition.value = searchCondition
    }

    /**
     * メール既読
     *
     * @param mail    mail
     */
    fun markAsRead(lifecycleOwner: LifecycleOwner, mail: Mail) {
        // The database is checked first, so no request is sent for a mail already read. On success
        // the stored unread count drops by one and the returned mail is saved as read; loading and
        // error are ignored, and the observer follows lifecycleOwner.
        if (!mailDao.isUnread(mail.id)) return
        repository.updateMailStatus(mail.id, MailRepository.MailFlag.IS_ALREADY_READ, true).observe(lifecycleOwner, object : Observer<Resource<MailDetailResult>> {
            override fun onChanged(mailDetailResultResource: Resource<MailDetailResult>?) {
                if (mailDetailResultResource != null) {
                    when (mailDetailResultResource.status) {
                        Status.SUCCESS -> {
                            mailResultDao.updateUnreadCount(-1)
                            mailDetailResultResource.data?.mail?.run {
                                isUnread = false
                                mailDao.update(this)
                            }
                        }
                        Status.LOADING -> {
                        }
                        Status.ERROR -> {
                        }
                    }
                }
            }
        })
    }

    fun setSearchCondition(searchCondition: SearchCondition) {
        this.searchCondition.value = searchCondition
    }

    /**
     * Publishes the mail both to mailDetail observers and to the bound selectedMail field.
     */
    fun selectMail(mail: Mail) {
        mailDetail.value = mail
        selectedMail.set(mail)
    }

    /**
     * スター切り替え
     *
     * @param mail     mail
     * @param isToggle toggle
     */
    fun toggleStar(mail: Mail, isToggle: Boolean) {
        // Observed forever, but the observer removes itself after SUCCESS or ERROR; LOADING
        // returns early so observation continues. The star count moves by the returned mail's star
        // state: +1 if it is now starred, otherwise -1. A null resource makes !! throw.
        val source = repository.updateMailStatus(mail.id, MailRepository.MailFlag.IS_STAR, isToggle)
        source.observeForever(object : Observer<Resource<MailDetailResult>> {
            override fun onChanged(mailDetailResultResource: Resource<MailDetailResult>?) {
                when (mailDetailResultResource!!.status) {
                    Status.SUCCESS -> {
                        mailDetailResultResource.data?.mail?.run {
                            mailResultDao.updateStarCount(if (isStar) 1 else -1)
                            mailDao.update(this)
                        }
                    }
                    Status.LOADING -> {
                        //ローディング状態時の処理
                        return
                    }
                    Status.ERROR -> {
                    }
                }
                source.removeObserver(this)
            }

        })

    }

    /**
     * Unlike search and setFilter, a missing condition is replaced with a new one before
     * refreshOffset and the reassignment.
     */
    fun resetPaging() {
        val searchCondition = searchCondition.value ?: SearchCondition()
        searchCondition.refreshOffset()
        this.searchCondition.value = searchCondition
    }

    enum class ViewEvent {
        SHOW_SUBSCRIBE_MEMBER, //メンバー選択へ画面遷移
    }

}
