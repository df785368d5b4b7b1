/*
 * Shows one album's photos in a two-column grid grouped by receive date, with a selection mode for
 * saving photos or changing their favorite state. AlbumDetailViewModel emits grouped photo lists,
 * which buildListItems flattens into separator rows, photo cells and blank padding cells for
 * AlbumDetailAdapter. PhotoViewModel2 carries out favorite changes and downloads, and its results
 * come back as toasts and dialogs. onCreate reads the intent extras and builds the binding,
 * adapter and decoration before it registers observers and sets the pager condition, because the
 * list observer writes into the decoration. The edit menu item starts an action mode through
 * SelectionController, which changes the shared MainViewModel tab and turns off load-more while
 * photos are being selected.
 */
package com.pelnoza.akb48mail.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.AlbumDetailBaseBinding
import com.pelnoza.akb48mail.decoration.GridSpacingItemDecoration
import com.pelnoza.akb48mail.adapter.decoration.layoutmanager.PhotosGridLayoutManager
import com.pelnoza.akb48mail.adapter.album.AlbumDetailAdapter
import com.pelnoza.akb48mail.adapter.album.AlbumItemType
import com.pelnoza.akb48mail.common.NoticeRequester
import com.pelnoza.akb48mail.data.LoadingDialogManager
import com.pelnoza.akb48mail.data.PhotoPermissionHelper
import com.pelnoza.akb48mail.data.PhotoSelectionController
import com.pelnoza.akb48mail.ext.ContextExtKt
import com.pelnoza.akb48mail.ext.LiveDataExtKt
import com.pelnoza.akb48mail.fragment.CommonDialogFragment
import com.pelnoza.akb48mail.fragment.photo.PhotoSaveDialogFragment
import com.pelnoza.akb48mail.viewmodel.AlbumDetailViewModel
import com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel
import com.pelnoza.akb48mail.viewmodel.MainViewModel
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel2
import com.pelnoza.akb48mail.viewmodel.ProcessState
import com.pelnoza.akb48mail.vo.AllPhotos
import com.pelnoza.akb48mail.vo.Photo
import com.pelnoza.akb48mail.vo.PhotoType
import com.pelnoza.akb48mail.vo.Status
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class AlbumDetailActivity : BaseActivity() {

    /**
     * Must be injected before any of the lazy view models below is first read, which first happens
     * in onCreate when the binding receives its view models.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val photoListViewModel: AlbumDetailViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AlbumDetailViewModel::class.java)
    }

    private val favoriteViewModel: PhotoViewModel2 by lazy {
        ViewModelProvider(this, viewModelFactory).get(PhotoViewModel2::class.java)
    }

    private val albumViewModel: MainViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Created in onCreate, so observers reach it through safe calls.
     */
    private var adapter: AlbumDetailAdapter? = null

    /**
     * Holds the positions of separator rows and is rebuilt on every list emission by
     * buildListItems.
     */
    private lateinit var decoration: GridSpacingItemDecoration

    private lateinit var permissions: NoticeRequester

    lateinit var binding: AlbumDetailBaseBinding

    /**
     * Only the exact value "favorite" switches the screen into favorite mode; both fields fall
     * back to "" and 0 when the extras are missing.
     */
    private var type: String = ""
    private var albumId: Int = 0

    /**
     * One dialog instance is created on first use and reused each time loading4 changes.
     */
    private val loadingDialog by lazy { CommonDialogFragment.newInstance() }

    private var selectionController: PhotoSelectionController<AlbumDetailAdapter>? = null

    /**
     * The permission request runs in a main-thread coroutine, and only a granted result starts the
     * download; the other three outcomes do nothing.
     */
    private val saveClickListener = View.OnClickListener {
        GlobalScope.launch(Dispatchers.Main) {
            val hasPermission = permissions.requestNotice(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            PhotoPermissionHelper.handlePermissionResult(this@AlbumDetailActivity, hasPermission, object : PhotoPermissionHelper.PermissionCallback {
                override fun onGranted() {
                    favoriteViewModel.startDownload()
                }

                override fun onDenied() {
                    /** Nothing */
                }

                override fun onRationaleShown() {
                    /** Nothing */
                }

                override fun onNeverAskAgain() {
                    /** Nothing */
                }
            })
        }
    }

    /**
     * Kept so that a successful favorite change or a finished download can close the selection
     * mode.
     */
    private var actionMode: ActionMode? = null

    /**
     * Supplies the base controller with the album tab, the shared MainViewModel, the refresh
     * layout and the adapter through its Holder, and toggles edit mode when selection starts or
     * ends.
     */
    inner class SelectionController : PhotoSelectionController<AlbumDetailAdapter>() {

        override fun createHolder(): Holder {
            return object : PhotoSelectionController<AlbumDetailAdapter>.Holder() {
                override fun getTab(): MainViewModel.MainTab = MainViewModel.MainTab.ALBUM

                override fun getViewModel(): MainViewModel = albumViewModel

                override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.refreshLayout

                override fun getAdapter(): AlbumDetailAdapter? {
                    // Reads the adapter from the recycler view, so this returns null until
                    // onCreate has attached one.
                    return binding.recyclerView.adapter as AlbumDetailAdapter?
                }
            }
        }

        /**
         * Load-more stays off for the whole selection and is turned back on in onSelectionEnded,
         * where the tab is also cleared to null.
         */
        override fun onSelectionStarted() {
            getState()?.editMode?.set(true)
            binding.recyclerView.setLoadMoreEnable(false)
            albumViewModel.tab.set(MainViewModel.MainTab.PHOTOS_EDIT)
        }

        override fun onSelectionEnded() {
            getState()?.editMode?.set(false)
            binding.recyclerView.setLoadMoreEnable(true)
            albumViewModel.tab.set(null)
        }
    }

    /**
     * Single taps that toggle selection need no extra handling here; opening a photo starts the
     * detail screen with request code 100, which onActivityResult handles.
     */
    inner class PhotoClickHandler : PhotoSelectionController.PhotoItemClickListener {

        override fun onSelectionToggled(photo: Photo) {
            /** Nothing */
        }

        override fun onPhotoOpened(photo: Photo) {
            val intent = PhotoDetailActivity.createIntent(this@AlbumDetailActivity, photo.id, PhotoType.ALBUM)
            startActivityForResult(intent, 100)
        }
    }

    /**
     * Example: groups of 3 and 2 photos give a separator at 0, photos at 1 to 3, a blank cell at
     * 4, a separator at 5 and photos at 6 and 7, so header positions 0 and 5 are recorded. A group
     * with no photos adds nothing, not even a separator.
     */
    private fun buildListItems(list: List<AllPhotos>): List<AlbumPhotoViewModel> {
        val items = mutableListOf<AlbumPhotoViewModel>()

        // Positions from the previous list are cleared first, so only the separators of the new
        // list are recorded.
        decoration.clearHeaderPositions()

        list.forEach { allPhotos ->
            if (allPhotos.allPhotos.isNotEmpty()) {
                items.add(
                        AlbumPhotoViewModel().apply {
                            photoSource = AlbumItemType.TYPE_SEPARATOR
                            // For separator rows this field carries the localized date text, not a
                            // photo address.
                            photoUrl = ContextExtKt.localizeDateString(this@AlbumDetailActivity, allPhotos.receiveDate)
                            // items.size is read before the separator is added, so it equals the
                            // index the separator takes.
                            decoration.addHeaderPosition(items.size)
                        }
                )

                allPhotos.allPhotos.forEach { photo ->
                    items.add(
                            AlbumPhotoViewModel().apply {
                                photoSource = AlbumItemType.TYPE_CONTENT
                                setPhoto(photo)
                                // enabledFlag follows the photo's current favorite state.
                                enabledFlag.set(photo.isFavorite)
                                photoUrl = allPhotos.receiveDate
                                // photoCount is set only in favorite mode and is left unset
                                // otherwise.
                                if (isFavoriteType()) {
                                    photoCount.set(true)
                                }
                            }
                    )
                }

                // Pad the last row of the group with empty cells so every row has two columns
                val remain = allPhotos.allPhotos.size % 2
                // remain is 0 or 1, so an odd group gets exactly one blank cell, which carries the
                // date but no photo.
                if (remain != 0) {
                    for (i in 0 until 2 - remain) {
                        items.add(
                                AlbumPhotoViewModel().apply {
                                    photoSource = AlbumItemType.TYPE_CONTENT
                                    photoUrl = allPhotos.receiveDate
                                }
                        )
                    }
                }
            }
        }

        return items
    }

    private fun isFavoriteType() = (type == "favorite")

    private fun observeViewModels() {
        // An empty list sets loadingObservable to true; every emission replaces all adapter items
        // with a freshly built list.
        LiveDataExtKt.observeNotNull(photoListViewModel.albumPhotos, this) { allPhotosList ->
            photoListViewModel.loadingObservable.set(allPhotosList.isEmpty())

            adapter?.updateItems(buildListItems(allPhotosList))
        }

        // Updated photos are handed back to the list view model together with the favorite-mode
        // flag.
        LiveDataExtKt.observeNotNull(favoriteViewModel.updatedPhotos, this) { updatedPhotos ->
            photoListViewModel.applyPhotoUpdates(updatedPhotos, isFavoriteType())
        }

        // Acts only when the state carries data; isAdd() picks between add and delete wording in
        // both branches.
        favoriteViewModel.result.observe(this,  { state ->
            state?.data?.apply {
                when (state.status) {
                    Status.SUCCESS -> {
                        // On success the favorite view model is reset before the toast, and the
                        // action mode is closed; an error leaves both as they are.
                        favoriteViewModel.reset()

                        val message = if (isAdd()) {
                            R.string.photos_alert_add_favorite
                        } else {
                            R.string.photos_alert_delete_favorite
                        }.let { getString(it) }

                        Toast.makeText(this@AlbumDetailActivity, message, Toast.LENGTH_SHORT).show()
                        actionMode?.finish()
                    }
                    Status.ERROR -> {
                        val action = if (isAdd()) {
                            R.string.photos_favorite_action_add
                        } else {
                            R.string.photos_favorite_action_delete
                        }

                        // The failure text is built by formatting the add or delete action label
                        // into photos_favorite_action_failed.
                        val message = getString(R.string.photos_favorite_action_failed, getString(action))
                        Toast.makeText(this@AlbumDetailActivity, message, Toast.LENGTH_SHORT).show()
                    }
                    else -> { /** Nothing */ }
                }
            }
        })

        // True shows the dialog with an empty message and tag; false or null dismisses it.
        favoriteViewModel.loading4.observe(this, { isLoading -> if (isLoading == true) {
                loadingDialog.setProgressMessage("")
                loadingDialog.show(supportFragmentManager, "")
            } else {
                loadingDialog.dismiss()
            }
        })

        LiveDataExtKt.observeNotNull(favoriteViewModel.downloadState, this) { state ->
            val downloadState = state ?: return@observeNotNull
            // READY creates the dialog sized to the total count, START shows it, RUNNING updates
            // the count, FINISH marks it done and ends selection, and ERROR dismisses it with a
            // toast. If START or RUNNING arrives before any READY, the safe calls skip them.
            when (downloadState.status) {
                ProcessState.READY -> saveProgressFragment = PhotoSaveDialogFragment.newInstance(downloadState.num)
                ProcessState.START -> saveProgressFragment?.show(supportFragmentManager, "")
                ProcessState.RUNNING -> saveProgressFragment?.updateCount(downloadState.num)
                ProcessState.FINISH -> {
                    saveProgressFragment?.showFinished()
                    actionMode?.finish()
                }
                ProcessState.ERROR -> {
                    saveProgressFragment?.dismiss()
                    Toast.makeText(
                            this@AlbumDetailActivity,
                            getString(R.string.photos_save_dialog_failed),
                            Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {}
            }
        }

    }

    /**
     * Set on READY and kept until the next READY replaces it.
     */
    private var saveProgressFragment: PhotoSaveDialogFragment? = null

    /**
     * Only OK results with request code 100 are handled here; OK results with other codes are
     * consumed without action, and all other results go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                100 -> {
                    data?.getStringExtra("current_photo_id")?.let { id ->
                        if (TextUtils.isEmpty(id)) return@let

                        val adapter = binding.recyclerView.adapter as AlbumDetailAdapter?
                        val currentList = adapter?.items

                        // The first adapter item whose photo id equals the id returned from the
                        // detail screen decides the scroll position.
                        val target = currentList?.firstOrNull {
                            it.photoField?.get()?.id == id
                        }
                        val index = currentList?.indexOf(target)

                        index?.also {
                            binding.recyclerView.scrollToPosition(it)
                        }
                    }

                    // Reset runs whenever the detail screen returns OK, whether or not an id came
                    // back.
                    favoriteViewModel.reset()
                }
                else -> { /** Nothing */ }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.apply {
            // The keys match the ones written by createIntent.
            this@AlbumDetailActivity.type = getStringExtra("type") ?: ""
            albumId = getIntExtra("album_id", 0)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_detail)
        binding.lifecycleOwner = this
        binding.viewModel = photoListViewModel
        binding.photoMenuViewModel = albumViewModel
        binding.photoMenu.saveButton.setOnClickListener(saveClickListener)
        // The favorite button calls reload, which in favorite mode acts on the delete path set up
        // below.
        binding.photoMenu.addFavorite.setOnClickListener {
            favoriteViewModel.reload()
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeButtonEnabled(true)
            // The toolbar shows no title text.
            setTitle(null)
        }
        selectionController = SelectionController()

        binding.recyclerView.apply {
            // Taps are routed through the selection controller, which passes opening a photo on to
            // PhotoClickHandler.
            val itemClickListener = selectionController?.createItemClickListener(PhotoClickHandler())!!
            this@AlbumDetailActivity.adapter = AlbumDetailAdapter(itemClickListener, favoriteViewModel)
            adapter = this@AlbumDetailActivity.adapter
            // Two columns, matching the column count of the decoration and the padding in
            // buildListItems.
            layoutManager = PhotosGridLayoutManager(this@AlbumDetailActivity, 2, this@AlbumDetailActivity.adapter as AlbumDetailAdapter)

            val decorationOffset = resources.getDimensionPixelSize(R.dimen.grid_layout_list_item_spacing)
            // This must happen before observeViewModels, since buildListItems writes into the
            // decoration.
            decoration = GridSpacingItemDecoration(decorationOffset, 2)
            addItemDecoration(decoration)

            visibleThreshold = 1
        }

        // The controller is given the adapter only after it exists.
        selectionController?.attachAdapter(adapter)

        // In favorite mode the button is relabeled to delete and the view model is switched to
        // removal.
        if (isFavoriteType()) {
            binding.photoMenu.addFavorite.text = getString(R.string.photos_delete_favorite)
            favoriteViewModel.switchToDelete()
        }

        observeViewModels()

        // The pager condition is set after the observers, so the first emission is received and
        // drawn.
        photoListViewModel.setPagerCondition(type, albumId)

        // Set here, before any save click can reach it through saveClickListener.
        permissions = NoticeRequester(this)

        LoadingDialogManager(this, photoListViewModel, favoriteViewModel, albumViewModel).observeLoading()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Item id 0 is the one onOptionsItemSelected checks to enter selection mode.
        menu?.add(Menu.NONE, 0, Menu.NONE, getString(R.string.photos_edit))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Selection starts only when photos exist; this branch then falls through to the
            // superclass result.
            0 -> if (photoListViewModel.hasPhotos) {
                actionMode = startActionMode(selectionController?.callback)
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * Extra keys must stay the same as the ones onCreate reads.
         */
        fun createIntent(context: Context, type: String, albumId: Int) = Intent(context, AlbumDetailActivity::class.java).apply {
            putExtra("type", type)
            putExtra("album_id", albumId)
        }

    }
}
