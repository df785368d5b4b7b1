/*
 * Hosts the main drawer screen. It swaps inbox, photo, album and mail-detail fragments into one
 * container, drives a search field, and turns navigation-drawer selections into search conditions
 * or deferred activity launches. Five view models come from an injected factory, and
 * observeViewModels wires their LiveData to the screen, so setting MainViewModel.tabEvents is the
 * path that reaches showScreen. Drawer items that open another activity are stored in
 * pendingDrawerAction and run from DrawerToggle.onDrawerClosed once the drawer has closed. Billing
 * state and purchases from the lifecycle-bound billing client are forwarded to PurchaseViewModel,
 * and information popups are shown one at a time, each confirm leading to the next.
 */
package com.pelnoza.akb48mail.activity

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.MainDrawerBinding2
import com.pelnoza.akb48mail.billing.BillingClientLifecycle
import com.pelnoza.akb48mail.data.PhotoPermissionHelper
import com.pelnoza.akb48mail.data.observeProgress
import com.pelnoza.akb48mail.fragment.AlbumFragment
import com.pelnoza.akb48mail.fragment.AnnounceDialogFragment
import com.pelnoza.akb48mail.fragment.InboxFragment
import com.pelnoza.akb48mail.fragment.MailDetailFragment
import com.pelnoza.akb48mail.fragment.photo.PhotosFragment
import com.pelnoza.akb48mail.common.NoticeRequester
import com.pelnoza.akb48mail.util.DisplayUtil
import com.pelnoza.akb48mail.util.Logger
import com.pelnoza.akb48mail.util.PreferenceUtil
import com.pelnoza.akb48mail.viewmodel.InboxViewModel
import com.pelnoza.akb48mail.viewmodel.InboxViewModel.InboxEvent
import com.pelnoza.akb48mail.viewmodel.MailListViewModel
import com.pelnoza.akb48mail.viewmodel.MainViewModel
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel2
import com.pelnoza.akb48mail.viewmodel.PurchaseResult
import com.pelnoza.akb48mail.viewmodel.PurchaseViewModel
import com.pelnoza.akb48mail.vo.Informations
import com.pelnoza.akb48mail.vo.Mail
import com.pelnoza.akb48mail.vo.SearchCondition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import javax.inject.Inject

class MainActivity : BaseActivity() {

    /**
     * Must be injected before any view-model property below is first read, because each viewModels
     * delegate reads this factory when it creates its view model.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Added as an observer of this activity's lifecycle in onCreate. Its connectionState and
     * purchases streams are forwarded to purchaseViewModel.
     */
    @Inject
    internal lateinit var billingClientLifecycle: BillingClientLifecycle

    private lateinit var binding: MainDrawerBinding2
    /**
     * The inbox, photos and album fragments are created once per onCreate and reused each time
     * their tab is shown. The detail fragment is created anew on every DETAIL transition.
     */
    private lateinit var inboxFragment: InboxFragment
    private lateinit var allPhotosFragment: PhotosFragment
    private lateinit var albumFragment: AlbumFragment
    private lateinit var drawerToggle: DrawerToggle
    /**
     * Holds at most one launch queued by a drawer event. A second event before the drawer closes
     * replaces the first. onDrawerClosed posts it once and clears it.
     */
    private var pendingDrawerAction: Runnable? = null

    /**
     * Carries the tab events, search text and query, header title, search mode and information
     * list that the rest of this screen reads and writes.
     */
    private val mailListViewModel by viewModels<MainViewModel> { viewModelFactory }
    /**
     * Runs searches and holds the current search condition. Its mailDetail and navigationEvent
     * streams trigger screen changes here.
     */
    private val searchViewModel by viewModels<MailListViewModel> { viewModelFactory }
    /**
     * Reloaded every time the drawer opens. Its event stream delivers the drawer selections
     * handled in observeViewModels.
     */
    private val drawerViewModel by viewModels<InboxViewModel> { viewModelFactory }
    /**
     * Bound as the navigation state and used by the header's save and favorite buttons.
     */
    private val saveViewModel by viewModels<PhotoViewModel2> { viewModelFactory }
    private val purchaseViewModel by viewModels<PurchaseViewModel> { viewModelFactory }

    /**
     * When a touch begins outside the focused EditText, focus moves to the search container and
     * the gesture is not dispatched to any view. The focus listener then hides the keyboard. For
     * example, with the field visible at y 100–220 on screen, a tap at rawY 600 only ends editing.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                // The global visible rect is compared with the event's raw coordinates rather than
                // with view-local ones.
                view.getGlobalVisibleRect(outRect)

                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focusSearchField()
                    return false
                }
            }
        }

        // Touches inside the field, later events of the gesture, and the case where no EditText
        // has focus all follow normal dispatch.
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // A lifecycle owner lets LiveData values used in the layout's binding expressions update
        // the views.
        binding.lifecycleOwner = this

        // Attaching the billing object here ties its connection to this activity's lifecycle
        // events.
        lifecycle.addObserver(billingClientLifecycle)

        inboxFragment = InboxFragment.newInstance()
        allPhotosFragment = PhotosFragment.newInstance()
        albumFragment = AlbumFragment.newInstance()

        // Home-as-up shows the navigation icon that DrawerToggle animates and handles in
        // onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        drawerToggle = DrawerToggle(
            this,
            binding.drawerLayout,
            R.string.drawer_open,
            R.string.drawer_close
        )
        // Without this listener registration, onDrawerOpened and onDrawerClosed would never fire,
        // so drawer data would not reload and queued launches would not run.
        binding.drawerLayout.addDrawerListener(drawerToggle)

        // loadInformations feeds the informations stream, which is observed in observeViewModels
        // and leads to showInformations. The search text starts as the all-mail label.
        mailListViewModel.registerPushToken()
        mailListViewModel.loadInformations()
        mailListViewModel.setSearchText(getString(R.string.drawer_all_mail))

        binding.viewModel = mailListViewModel
        binding.setNavigationState(saveViewModel)

        // One requester is created per onCreate and shared by every save click.
        val noticeRequester = NoticeRequester(this)
        binding.headerInclude.saveButton.setOnClickListener {
            // The click handler starts a main-thread coroutine because onSaveButtonClicked
            // suspends while the permission request is pending.
            GlobalScope.launch(Dispatchers.Main) {
                onSaveButtonClicked(noticeRequester)
            }
        }
        binding.headerInclude.addFavorite.setOnClickListener {
            // The favorite button only asks the photo view model to reload.
            saveViewModel.reload()
        }

        binding.searchView.searchEditText.let {
            // The search action first moves focus away, so the keyboard hides through the focus
            // listener, and then searches the field's current text. Other editor actions return
            // false, so default handling applies.
            it.setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        focusSearchField()
                        searchViewModel.search(binding.searchView.searchEditText.text.toString())
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            // The work is posted so it runs after the focus change has completed. Focus shows or
            // hides the soft keyboard and is mirrored into setLoading. For example, tapping the
            // field gives hasFocus true, which shows the keyboard and calls setLoading(true).
            it.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                binding.searchView.searchEditText.post {
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (hasFocus) {
                        inputManager.showSoftInput(binding.searchView.searchEditText, InputMethodManager.SHOW_IMPLICIT)
                    } else {
                        inputManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }

                    mailListViewModel.setLoading(hasFocus)
                }
            }
        }

        // Observers are registered before onNewIntent, so every stream is already wired when the
        // first intent is handled.
        observeViewModels()
        // The launching intent is handled only on a fresh start, so a mail it carries is not
        // reopened when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            onNewIntent(intent)
        }

        observeProgress(searchViewModel, mailListViewModel, drawerViewModel, purchaseViewModel)
    }

    /**
     * Suspends until NoticeRequester returns whether write-storage access was granted, then lets
     * PhotoPermissionHelper choose a callback. Only onGranted acts here, by starting the download;
     * denial, rationale and never-ask-again take no action in this activity.
     */
    internal suspend fun onSaveButtonClicked(noticeRequester: NoticeRequester) {
        // 写真の保存確認
        val granted = noticeRequester.requestNotice(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PhotoPermissionHelper.handlePermissionResult(this, granted, object : PhotoPermissionHelper.PermissionCallback {
            override fun onGranted() {
                saveViewModel.startDownload()
            }
            override fun onDenied() {
            }
            override fun onRationaleShown() {
            }
            override fun onNeverAskAgain() {
            }
        })
    }

    /**
     * Taking focus off the EditText fires its focus listener with hasFocus false, which hides the
     * keyboard and clears the loading flag.
     */
    private fun focusSearchField() {
        binding.searchView.searchContainer.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        // Active purchases are queried on each resume unless restore is enabled.
        if (!purchaseViewModel.isRestoreEnabled) {
            billingClientLifecycle.queryActivePurchases()
        }
    }

    /**
     * Back is handled in priority order. An open drawer is closed first. On the detail tab, the
     * detail fragment is popped and the tab is set back to INBOX. Otherwise the default behavior
     * runs.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START)
        } else if (mailListViewModel.tabEvents.value == MainViewModel.MainTab.DETAIL) {
            // 詳細画面でバックした場合、プライマリの画面に戻る
            supportFragmentManager.popBackStack()
            // Setting INBOX goes through the tabEvents observer, so showScreen replaces the
            // container with the inbox fragment, animates the arrow back and unlocks the drawer.
            mailListViewModel.tabEvents.value = MainViewModel.MainTab.INBOX
        } else {
            super.onBackPressed()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Syncing after restoration makes the toolbar indicator match whether the drawer is open.
        drawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle.onConfigurationChanged(newConfig)
    }

    /**
     * Opens MailDetailActivity for the mail parceled under "BUNDLE_MAIL", passing only its id.
     * Intents without that extra do nothing. This runs from onCreate on a fresh start and from the
     * system when the activity is reused.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getParcelableExtra<Mail>("BUNDLE_MAIL")?.let {
            val launcher: MailDetailActivity.Companion = MailDetailActivity.Companion
            this.startActivity(launcher.createIntent(this, it.id))
        }
    }

    private inner class DrawerToggle(
        activity: Activity,
        drawerLayout: DrawerLayout,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ) : ActionBarDrawerToggle(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes) {
        /**
         * Drawer contents are refreshed on every open, not only once.
         */
        override fun onDrawerOpened(drawerView: View) {
            // ドロワーの表示データ更新
            drawerViewModel.reload()
        }

        /**
         * After the drawer has fully closed, the queued launch is posted to the main looper and
         * then cleared, so it runs once and after this callback returns.
         */
        override fun onDrawerClosed(view: View) {
            invalidateOptionsMenu()     // options menu を更新する

            val handler = Handler()
            pendingDrawerAction?.let {
                handler.post(it)
                pendingDrawerAction = null
            }
        }
    }

    /**
     * While the drawer is locked closed, which showScreen does for the detail tab, the toolbar's
     * home button acts as back and pops the detail screen. Otherwise the toggle handles the home
     * item, and any other item falls through to the default.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // ドローアがロックされている場合
        if (binding.drawerLayout.getDrawerLockMode(binding.navigationView) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            onBackPressed()
            return true
        }
        return when (drawerToggle.onOptionsItemSelected(item)) {
            true -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Animates the toggle's arrow drawable from progress 0 (three bars) to 1 (back arrow), or in
     * reverse, over 250 ms with deceleration. Most of the change therefore happens early in the
     * animation.
     */
    private fun animateDrawerArrow(isShow: Boolean) {

        val valueAnimator = if (isShow) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }

        valueAnimator.addUpdateListener { animation ->
            val offset = animation.animatedValue as Float
            drawerToggle.drawerArrowDrawable.progress = offset
        }

        valueAnimator.interpolator = DecelerateInterpolator()

        valueAnimator.duration = 250L

        valueAnimator.start()
    }

    /**
     * Closes the drawer, runs the INBOX/DETAIL arrow animation, puts the chosen fragment in the
     * container and sets the drawer lock for the new tab.
     */
    private fun showScreen(mainTab: MainViewModel.MainTab) {

        binding.drawerLayout.closeDrawers()

        val transaction = supportFragmentManager.beginTransaction()
        binding.toolbar.visibility = View.VISIBLE

        // The tabEvents observer updates tab only after this method returns, so tab still holds
        // the previous screen. Only INBOX to DETAIL and DETAIL to INBOX animate the arrow; PHOTOS
        // to DETAIL, for example, does not.
        val fromTab = mailListViewModel.tab.get()
        if (fromTab == MainViewModel.MainTab.INBOX && mainTab == MainViewModel.MainTab.DETAIL) {
            animateDrawerArrow(true)
        }
        if (fromTab == MainViewModel.MainTab.DETAIL && mainTab == MainViewModel.MainTab.INBOX) {
            animateDrawerArrow(false)
        }

        val fragment = when (mainTab) {
            MainViewModel.MainTab.INBOX -> {
                // Restores the query from searchText, replacing the photos or album title set by
                // those tabs.
                mailListViewModel.searchQuery.set(mailListViewModel.searchText)
                inboxFragment
            }
            // Returns before any fragment change or lock-mode change, leaving the current fragment
            // and drawer lock as they were.
            MainViewModel.MainTab.PHOTOS_EDIT -> {
                return
            }
            // The slide animations and back-stack entry let onBackPressed's popBackStack bring
            // back the previous fragment with the reverse slide.
            MainViewModel.MainTab.DETAIL -> {
                transaction.setCustomAnimations(
                    R.animator.enter_from_right,
                    R.animator.exit_to_left,
                    R.animator.enter_from_left,
                    R.animator.exit_to_right
                )
                transaction.addToBackStack(MailDetailFragment::class.java.canonicalName)
                val factory: MailDetailFragment.Companion = MailDetailFragment.Companion
                factory.newInstance()
            }
            MainViewModel.MainTab.PHOTOS -> {
                mailListViewModel.searchQuery.set(getString(R.string.photos_title))
                allPhotosFragment
            }
            MainViewModel.MainTab.ALBUM -> {
                mailListViewModel.searchQuery.set(getString(R.string.album_title))
                albumFragment
            }
        }

        // Replace, not add, so only one fragment occupies the container apart from the back-stack
        // entry kept for DETAIL.
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()

        // 詳細画面表示時はドローアを出さないように
        binding.drawerLayout.let {
            if (mainTab == MainViewModel.MainTab.DETAIL) {
                it.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            } else {
                it.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
        }
    }

    /**
     * An interval of -1 ignores stored times: the item shows only if it has a non-empty detail URL
     * that PreferenceUtil still allows. Otherwise a stored time of 0 means it was never shown, so
     * it shows. A stored time plus the interval in hours that lies before now also means it shows.
     * For example, shown at 10:00 with an interval of 24, it is hidden until 10:00 the next day.
     */
    private fun shouldShowInformation(information: Informations.Information): Boolean {
        val tag = "InformationsPopup"
        Logger.d(tag, "${information.id}(${information.displayInterval})")
        if (information.displayInterval == -1) {
            if (!information.detailUrl.isNullOrEmpty() && PreferenceUtil.shouldShowInformationUrl(information.detailUrl!!)) {
                return true
            }
            return false
        } else {
            return PreferenceUtil.getInformationShownTime(information.id.toString()).let {
                if (it == 0L) {
                    return true
                }

                // For interval 0, showInformations stores Long.MAX_VALUE, so this time never falls
                // before now and the item is shown only once.
                Calendar.getInstance().apply {
                    timeInMillis = it
                    add(Calendar.HOUR_OF_DAY, information.displayInterval)
                }.also {
                    Logger.d(tag, "次回表示: ${information.id}: ${it.time}")
                }.compareTo(Calendar.getInstance()) < 0
            }
        }
    }

    /**
     * Shows the first eligible item only and records its shown time before opening the dialog.
     * Confirming it calls this again with that id removed, so eligible items appear one after
     * another. An empty list, or one with no eligible item, shows nothing.
     */
    private fun showInformations(list: List<Informations.Information>) {
        val information = list.firstOrNull {
            shouldShowInformation(it)
        } ?: return

        Logger.d("InformationsPopup", " ==> 表示: ${information.id}(${information.displayInterval})")
        // Interval 0 stores the maximum time so the item never qualifies again. Other intervals
        // store the current time.
        PreferenceUtil.setInformationShownTime(information.id, if (information.displayInterval == 0) {
            Long.MAX_VALUE
        } else {
            Calendar.getInstance().timeInMillis
        })
        AnnounceDialogFragment.newInstance("${information.detailUrl}", information.displayInterval).apply {
            setConfirmListener(object : AnnounceDialogFragment.ConfirmListener {
                override fun onConfirm() {
                    showInformations(list.filter { item -> item.id != information.id })
                }
            })
        }.show(supportFragmentManager, "")
    }

    /**
     * Receives each verify result and does nothing with it.
     */
    private object EmptyMailObserver: Observer<PurchaseResult> {
        override fun onChanged(result: PurchaseResult?) {

        }
    }

    /**
     * Called once from onCreate. Every observer is bound to this activity's lifecycle.
     */
    private fun observeViewModels() {
        // 画面
        mailListViewModel.tabEvents.observe(this) {
            // スクリーン表示
            showScreen(it ?: MainViewModel.MainTab.INBOX)
            // ボトムナビゲーションタブ選択
            mailListViewModel.tab.set(it ?: MainViewModel.MainTab.INBOX)
        }

        // アクション
        mailListViewModel.actionEvents.observe(this) {
            // Only the debug-room and cancel-search actions are handled. Any other action is
            // ignored.
            when (it) {
                MainViewModel.MainAction.SHOW_DEBUG_ROOM -> {
                    this.startActivity(DebugRoomActivity.launcher.createIntent(this))
                }
                MainViewModel.MainAction.CANCEL_SEARCH_MODE -> {
                    // 空文字を渡して検索を解除する
                    searchViewModel.search("")
                }
                else -> {

                }
            }
        }

        // 画面遷移
        searchViewModel.navigationEvent.observe(this) {
            // Only the subscribe-member event opens a screen, with the flag true. Other events are
            // ignored.
            when (it) {
                MailListViewModel.ViewEvent.SHOW_SUBSCRIBE_MEMBER -> {
                    this.startActivity(SubscribeCourseActivity.Companion.createIntent(this, true))
                }
                else -> {

                }
            }
        }

        // 詳細画面表示
        searchViewModel.mailDetail.observe(this) {
            // A non-null detail switches the tab to DETAIL, and showScreen then pushes a new
            // detail fragment.
            if (it != null) {
                mailListViewModel.tabEvents.value = MainViewModel.MainTab.DETAIL
            }
        }

        // お知らせ表示
        mailListViewModel.informations.observe(this) {
            // A null value or a null information list is skipped.
            showInformations(it?.informations ?: return@observe)
        }

        // ドロワー選択
        drawerViewModel.event.observe(this) {
            // The drawers close for every event, so queued launches run from onDrawerClosed. The
            // early returns below also leave the drawers closed.
            binding.drawerLayout.closeDrawers()

            // A non-null search condition takes the member/group path. Because that block ends in
            // a Unit call, its result is never null, and the event path runs only when the
            // condition is null.
            it?.searchCondition?.let {
                // A member id of 0 selects the condition's group. A null member gives a null id
                // and falls to the member branch, which uses an empty name and a null header
                // image.
                when (it.member?.id) {
                    0 -> {
                        // IDが0の場合グループを選択
                        if (it.group != null) {
                            // Header title becomes an android.resource URI for the group icon,
                            // built from the package name and the mipmap id found by name.
                            val groupName = it.group?.name ?: ""
                            mailListViewModel.setSearchText(groupName)
                            mailListViewModel.searchQuery.set(mailListViewModel.searchText)
                            mailListViewModel.headerTitle.set(
                                "android.resource://" + this.packageName + "/" + DisplayUtil.getMipmapResId(getString(R.string.ic_group_round_mini))
                            )
                            searchViewModel.setSearchCondition(it)
                            mailListViewModel.tabEvents.value = MainViewModel.MainTab.INBOX
                        } else {
                            // Id 0 with no group leaves the search, tab and header unchanged.
                            return@observe
                        }
                    }
                    else -> {
                        // メンバーを選択
                        val memberName = it.member?.name ?: ""
                        // Member path: the member's name becomes the search text and query, and
                        // its image URL becomes the header title.
                        mailListViewModel.setSearchText(memberName)
                        mailListViewModel.searchQuery.set(mailListViewModel.searchText)
                        mailListViewModel.headerTitle.set(it.member?.imageUrl)
                        searchViewModel.setSearchCondition(it)
                        mailListViewModel.tabEvents.value = MainViewModel.MainTab.INBOX
                    }
                }

                // Boottom ナビケーション
                binding.photoDetailBottomBar.selectedItemId = R.id.inbox

                // 検索モード終了
                mailListViewModel.searchMode.set(false)
            } ?: run {
                // Event path, used when no search condition is present.
                when (it?.event) {
                    InboxEvent.FILTER_STAR -> {
                        // スター
                        mailListViewModel.setSearchText(getString(R.string.drawer_all_mail))
                        // The star, unread and announce filters differ only in the positional
                        // flags given to SearchCondition: (1,true,false,true,false),
                        // (1,true,true,false,false) and (1,true,false,false,true).
                        searchViewModel.setSearchCondition(SearchCondition(1, true, false, true, false))
                        mailListViewModel.tabEvents.value = MainViewModel.MainTab.INBOX

                        // ヘッダーを空に
                        mailListViewModel.headerTitle.set("")

                        // Boottom ナビケーション
                        binding.photoDetailBottomBar.selectedItemId = R.id.inbox
                        // 検索モード終了
                        mailListViewModel.searchMode.set(false)
                    }
                    InboxEvent.FILTER_UNREAD -> {
                        // 未読
                        mailListViewModel.setSearchText(getString(R.string.drawer_all_mail))
                        searchViewModel.setSearchCondition(SearchCondition(1, true, true, false, false))
                        mailListViewModel.tabEvents.value = MainViewModel.MainTab.INBOX

                        // ヘッダーを空に
                        mailListViewModel.headerTitle.set("")

                        // Boottom ナビケーション
                        binding.photoDetailBottomBar.selectedItemId = R.id.inbox
                        // 検索モード終了
                        mailListViewModel.searchMode.set(false)
                    }
                    InboxEvent.SHOW_ANNOUNCE -> {
                        // お知らせ
                        val announce = getString(R.string.drawer_announce)
                        mailListViewModel.setSearchText(announce)

                        val condition = SearchCondition(1, true, false, false, true)
                        searchViewModel.setSearchCondition(condition)
                        mailListViewModel.tabEvents.value = MainViewModel.MainTab.INBOX

                        mailListViewModel.headerTitle.set("android.resource://" + packageName + "/" + DisplayUtil.getMipmapResId("ic_announce"))

                        // Boottom ナビケーション
                        binding.photoDetailBottomBar.selectedItemId = R.id.inbox
                        // 検索モード終了
                        mailListViewModel.searchMode.set(false)
                    }
                    InboxEvent.SHOW_ALL_INBOX -> {
                        // 受信ボックス
                        mailListViewModel.setSearchText(getString(R.string.drawer_all_mail))

                        // The all-inbox event reloads mails instead of setting a new search
                        // condition.
                        searchViewModel.reloadMails(false)
                        mailListViewModel.tabEvents.value = MainViewModel.MainTab.INBOX
                        // ヘッダーを空に
                        mailListViewModel.headerTitle.set("")

                        // Boottom ナビケーション
                        binding.photoDetailBottomBar.selectedItemId = R.id.inbox
                        // 検索モード終了
                        mailListViewModel.searchMode.set(false)
                    }
                    // This and the following events only queue a launch, which starts after the
                    // drawer has finished closing.
                    InboxEvent.SHOW_RECEIVE_COURSE_SETTING -> {
                        pendingDrawerAction = Runnable {
                            this.startActivity(SubscribeCourseActivity.Companion.createIntent(this, false))
                        }
                    }
                    InboxEvent.SHOW_RECEIVE_MEMBER_SETTING -> {
                        pendingDrawerAction = Runnable {
                            this.startActivity(SubscribeCourseActivity.Companion.createIntent(this, true))
                        }
                    }
                    InboxEvent.SHOW_SETTING -> {
                        pendingDrawerAction = Runnable {
                            val launcher: SettingActivity.Companion = SettingActivity.Companion
                            this.startActivity(launcher.createIntent(this))
                        }
                    }
                    InboxEvent.INHERITANCE -> {
                        pendingDrawerAction = Runnable {
                            this.startActivity(InheritanceActivity.launcher.createIntent(this))
                        }
                    }
                    InboxEvent.SHOW_HELP -> {
                        pendingDrawerAction = Runnable {
                            // Each web page URL is the base web URL string followed by the page's
                            // path string, and the drawer label is passed as the screen's title
                            // resource.
                            this.startActivity(WebViewActivity.createIntent(this, getString(R.string.base_web_url) + getString(R.string.help_url), R.string.drawer_help))
                        }
                    }
                    InboxEvent.SHOW_PRIVACY_POLICY -> {
                        pendingDrawerAction = Runnable {
                            this.startActivity(WebViewActivity.createIntent(this, getString(R.string.base_web_url) + getString(R.string.privacy_policy_url), R.string.drawer_privacy_policy))
                        }
                    }
                    InboxEvent.SHOW_TERMS_OF_SERVICE -> {
                        pendingDrawerAction = Runnable {
                            this.startActivity(WebViewActivity.createIntent(this, getString(R.string.base_web_url) + getString(R.string.terms_of_service_url), R.string.drawer_terms_of_service))
                        }
                    }
                    InboxEvent.SHOW_COOKIES_GUIDELINE -> {
                        pendingDrawerAction = Runnable {
                            this.startActivity(WebViewActivity.createIntent(this, getString(R.string.base_web_url) + getString(R.string.privacy_cookie_guideline_url), R.string.drawer_cookies_guideline))
                        }
                    }
                    InboxEvent.SHOW_SPECIFIED_COMMERCIAL_TRANSACTION_ACT -> {
                        pendingDrawerAction = Runnable {
                            this.startActivity(WebViewActivity.createIntent(this, getString(R.string.base_web_url) + getString(R.string.specified_commercial_transaction_act), R.string.drawer_specified_commercial_transaction_act))
                        }
                    }
                    // With no condition and no event (or SHOW_PERSONAL_INBOX) nothing happens,
                    // though the drawers were already closed.
                    else -> return@observe
                }
            }
        }

        // Uses the member's customized name, or its plain name when the customized name is empty.
        // A null member or a null customized name changes nothing. For example, a customized name
        // of "" with a name of "A" sets the query and search text to "A".
        drawerViewModel.customizedMember.observe(this) {
            var memberName = it?.customizedName
            it ?: return@observe
            memberName ?: return@observe
            memberName = when (memberName.isEmpty()) {
                true -> {
                    it.name
                }
                false -> {
                    memberName
                }
            }
            mailListViewModel.searchQuery.set(memberName)
            mailListViewModel.setSearchText(memberName)
        }

        // 購入
        billingClientLifecycle.connectionState.observe(this) {
            // Billing connection changes and purchase lists are handed to purchaseViewModel as
            // they arrive.
            purchaseViewModel.handleBillingState(it)
        }
        purchaseViewModel.cancelEvent.observe(this) {
            // A cancel event makes the billing client query active purchases again.
            billingClientLifecycle.queryActivePurchases()
        }
        billingClientLifecycle.purchases.observe(this) {
            purchaseViewModel.handlePurchases(it)
        }
        purchaseViewModel.verifyResult.observe(this, EmptyMailObserver)
    }

    companion object {
        /**
         * Builds an intent that clears the task and starts MainActivity as its root. It carries no
         * extras, so onNewIntent opens no mail detail.
         */
        fun createIntent(activity: Activity): Intent {
            return Intent.makeRestartActivityTask(
                Intent(activity, MainActivity::class.java).component
            )
        }
    }

}
