/*
 * Shows every photo grouped under its receive date in a three-column grid, and lets the user
 * select photos in an action mode to save them or change their favorite state. Three
 * activity-scoped view models feed it. The all-photos one supplies the dated groups. The shared
 * photo one supplies photo updates, favorite results, a loading flag and save progress. The main
 * one is handed to the selection controller. buildListItems flattens the groups into header and
 * photo rows and tells the spacing decoration where the headers are.
 */
package com.pelnoza.akb48mail.fragment.photo

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.PhotoDetailActivity
import com.pelnoza.akb48mail.activity.binding.MailListBinding
import com.pelnoza.akb48mail.adapter.PhotoAdapter
import com.pelnoza.akb48mail.adapter.decoration.layoutmanager.PhotosGridLayoutManager
import com.pelnoza.akb48mail.data.PhotoSelectionController
import com.pelnoza.akb48mail.decoration.GridSpacingItemDecoration
import com.pelnoza.akb48mail.fragment.BaseFragment
import com.pelnoza.akb48mail.fragment.CommonDialogFragment
import com.pelnoza.akb48mail.util.AutoClearedKt
import com.pelnoza.akb48mail.viewmodel.AllPhotosViewModel
import com.pelnoza.akb48mail.viewmodel.MainViewModel
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel2
import com.pelnoza.akb48mail.viewmodel.ProcessState
import com.pelnoza.akb48mail.vo.AllPhotos
import com.pelnoza.akb48mail.vo.Photo
import com.pelnoza.akb48mail.vo.PhotoType
import com.pelnoza.akb48mail.vo.Status
import javax.inject.Inject

/**
 * 全写真タブ。受信日ごとの見出しと写真のグリッド、選択して保存・お気に入り登録ができる
 */
class PhotosFragment : BaseFragment() {
    companion object {
        /** グリッドの列数 */
        private const val SPAN_COUNT = 3

        fun newInstance() = PhotosFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val allPhotosViewModel by activityViewModels<AllPhotosViewModel> {
        viewModelFactory
    }

    private val sharedViewModel by activityViewModels<PhotoViewModel2> {
        viewModelFactory
    }

    private val mainViewModel by activityViewModels<MainViewModel> {
        viewModelFactory
    }

    private var binding by AutoClearedKt.autoCleared<MailListBinding>(this)
    private var photoAdapter by AutoClearedKt.autoCleared<PhotoAdapter>(this)
    private var decoration by AutoClearedKt.autoCleared<GridSpacingItemDecoration>(this)
    /**
     * Nullable and not auto-cleared; each creation of the view replaces it with a new controller.
     */
    private var selectionController: PhotoSelectionController<PhotoAdapter>? = null
    /**
     * Non-null only while selection is active. It is finished after a successful favorite change,
     * after a finished save, or when the view is destroyed, and onSelectionEnded sets it back to
     * null.
     */
    private var actionMode: ActionMode? = null
    /**
     * Made on READY and shown on START, so progress events only ever reach the dialog made at the
     * latest READY.
     */
    private var saveProgressFragment: PhotoSaveDialogFragment? = null

    private val loadingDialog by lazy { CommonDialogFragment.newInstance() }

    inner class PhotoClickListener : PhotoSelectionController.PhotoItemClickListener {
        override fun onSelectionToggled(photo: Photo) {
        }

        override fun onPhotoOpened(photo: Photo) {
            startActivity(PhotoDetailActivity.createIntent(requireContext(), photo.id, PhotoType.ALL_PHOTO))
        }
    }

    inner class PhotosSelectionController : PhotoSelectionController<PhotoAdapter>() {
        /**
         * Gives the controller the photos tab, the main view model, the refresh layout and the
         * grid's current adapter.
         */
        override fun createHolder() = object : Holder() {
            override fun getTab() = MainViewModel.MainTab.PHOTOS

            override fun getViewModel() = mainViewModel

            override fun getSwipeRefreshLayout() = binding.refreshLayout

            override fun getAdapter() = binding.recyclerView.adapter as PhotoAdapter?
        }

        /**
         * Load-more stays off for the whole selection and is switched back on when the selection
         * ends.
         */
        override fun onSelectionStarted() {
            binding.recyclerView.setLoadMoreEnable(false)
        }

        override fun onSelectionEnded() {
            binding.recyclerView.setLoadMoreEnable(true)
            // Clearing the reference stops later results from finishing an action mode that has
            // already ended.
            actionMode = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<MailListBinding>(
            inflater,
            R.layout.fragment_photos,
            container,
            false
        )
        // The controller must exist before the adapter, because the adapter takes the listener the
        // controller builds around PhotoClickListener.
        selectionController = PhotosSelectionController()
        binding.recyclerView.apply {
            adapter = PhotoAdapter(selectionController?.createItemClickListener(PhotoClickListener()), sharedViewModel).also { photoAdapter = it }
            // The layout manager and the decoration share the same SPAN_COUNT of 3 columns.
            layoutManager = PhotosGridLayoutManager(requireContext(), SPAN_COUNT, photoAdapter)
            // Kept in a field because buildListItems tells this decoration where the header rows
            // are on every new list.
            decoration = GridSpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.grid_layout_list_item_spacing), SPAN_COUNT)
            addItemDecoration(decoration)
        }
        selectionController?.attachAdapter(photoAdapter)
        // Without this, onCreateOptionsMenu is not called and the edit item never appears.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(allPhotosViewModel)
        observeViewModels()
        // お気に入りの状態はキャッシュした写真から反映する
        sharedViewModel.showAllPhotos()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Item id 0 is the one handled by onOptionsItemSelected.
        menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.photos_edit)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Selection starts only when there are photos.
        if (item.itemId == 0 && !allPhotosViewModel.emptyState.get() && photoAdapter.itemCount > 0) {
            // The controller's callback runs the action mode. The returned mode is kept so that
            // favorite results, save completion and view destruction can finish it.
            actionMode = requireActivity().startActionMode(selectionController?.callback)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        actionMode?.finish()
        super.onDestroyView()
    }

    /**
     * 受信日ごとに見出しと写真を並べる
     */
    private fun buildListItems(list: List<AllPhotos>): List<PhotoViewModel> {
        val items = mutableListOf<PhotoViewModel>()
        decoration.clearHeaderPositions()
        list.forEach { allPhotos ->
            if (allPhotos.allPhotos.isNotEmpty()) {
                // A header's position is the row count before it is added. Example: dates with 2
                // and 3 photos give headers at 0 and 3 and seven rows in all, and a date with no
                // photos gets no header.
                decoration.addHeaderPosition(items.size)
                // A header row carries a date and no photo; each photo row below it carries a
                // photo and no date.
                items.add(PhotoViewModel(allPhotos.receiveDate, null))
                allPhotos.allPhotos.forEach { photo ->
                    items.add(PhotoViewModel(null, photo).apply {
                        // The row's flag starts from the photo's stored favorite state.
                        enabledFlag.set(photo.isFavorite)
                    })
                }
            }
        }
        return items
    }

    private fun observeViewModels() {
        allPhotosViewModel.allPhotos.observe(viewLifecycleOwner) { list ->
            photoAdapter.setItems(buildListItems(list ?: emptyList()))
        }

        sharedViewModel.photoList.observe(viewLifecycleOwner) { photos ->
            photoAdapter.setPhotos(photos ?: emptyList())
        }

        // A state without data is ignored. The data tells whether the action was adding or
        // removing favorites.
        sharedViewModel.result.observe(viewLifecycleOwner) { state ->
            val mode = state?.data ?: return@observe
            when (state.status) {
                Status.SUCCESS -> {
                    sharedViewModel.reset()
                    val message = if (mode.isAdd()) {
                        R.string.photos_alert_add_favorite
                    } else {
                        R.string.photos_alert_delete_favorite
                    }
                    Toast.makeText(requireContext(), getString(message), Toast.LENGTH_SHORT).show()
                    // A successful change ends the selection; after an error the action mode stays
                    // open.
                    actionMode?.finish()
                }
                Status.ERROR -> {
                    val action = if (mode.isAdd()) {
                        R.string.photos_favorite_action_add
                    } else {
                        R.string.photos_favorite_action_delete
                    }
                    // The failure text wraps the action's name, for example the add wording when
                    // mode.isAdd() is true.
                    val message = getString(R.string.photos_favorite_action_failed, getString(action))
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
                else -> { /** Nothing */ }
            }
        }

        sharedViewModel.loading4.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                loadingDialog.setProgressMessage("")
                // The isAdded checks keep the loading dialog from being shown twice, or dismissed
                // when it is not showing.
                if (!loadingDialog.isAdded) {
                    loadingDialog.show(parentFragmentManager, "")
                }
            } else if (loadingDialog.isAdded) {
                loadingDialog.dismiss()
            }
        }

        sharedViewModel.downloadState.observe(viewLifecycleOwner) { downloadState ->
            when (downloadState?.status) {
                // READY carries the total in num and creates the dialog. START shows it, RUNNING
                // passes num as the current count, and FINISH switches to the finished view and
                // ends the selection.
                ProcessState.READY -> saveProgressFragment = PhotoSaveDialogFragment.newInstance(downloadState.num)
                ProcessState.START -> saveProgressFragment?.show(parentFragmentManager, "")
                ProcessState.RUNNING -> saveProgressFragment?.updateCount(downloadState.num)
                ProcessState.FINISH -> {
                    saveProgressFragment?.showFinished()
                    actionMode?.finish()
                }
                ProcessState.ERROR -> {
                    // On error the dialog closes at once, without the finished view, and the
                    // selection stays active.
                    saveProgressFragment?.dismiss()
                    Toast.makeText(requireContext(), getString(R.string.photos_save_dialog_failed), Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }
}
