/*
 * Shows the user's own albums and member albums in a two-column grid, fed by the albums LiveData
 * of AlbumListViewModel. The three view models are scoped to the activity and built by the
 * injected factory, so other fragments of the same activity share them. A LoadingDialogManager
 * watches all three view models. onCreateView wires the adapter, grid and spacing, and attaches
 * the adapter to the selection controller. Each emitted result is flattened by buildAlbumList into
 * header, content and separator items. Tapping an album opens AlbumDetailActivity, the options
 * item can start an action mode, and every resume asks for a refresh.
 */
package com.pelnoza.akb48mail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.AlbumDetailActivity
import com.pelnoza.akb48mail.activity.binding.RefreshableListBinding as FragmentAlbumBinding
import com.pelnoza.akb48mail.adapter.AlbumAdapter
import com.pelnoza.akb48mail.adapter.album.AlbumItemType
import com.pelnoza.akb48mail.decoration.GridSpacingItemDecoration
import com.pelnoza.akb48mail.adapter.decoration.layoutmanager.PhotosGridLayoutManager
import com.pelnoza.akb48mail.data.LoadingDialogManager
import com.pelnoza.akb48mail.data.PhotoSelectionController
import com.pelnoza.akb48mail.util.DisplayUtil
import com.pelnoza.akb48mail.util.AutoClearedKt
import com.pelnoza.akb48mail.viewmodel.AlbumListViewModel
import com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel2
import com.pelnoza.akb48mail.viewmodel.BaseViewModel
import com.pelnoza.akb48mail.viewmodel.MainViewModel
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel2
import com.pelnoza.akb48mail.vo.AlbumsResult
import com.pelnoza.akb48mail.vo.Photo
import javax.inject.Inject

class AlbumFragment : BaseFragment() {
    companion object {
        fun newInstance() = AlbumFragment()
    }

    /**
     * Must be injected before any activityViewModels delegate below is first read, because each
     * delegate's lambda reads it when that view model is first resolved.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val albumViewModel by activityViewModels<AlbumListViewModel> {
        viewModelFactory
    }

    private val sharedViewModel by activityViewModels<PhotoViewModel2> {
        viewModelFactory
    }

    val memberViewModel by activityViewModels<MainViewModel> {
        viewModelFactory
    }

    private var binding by AutoClearedKt.autoCleared<FragmentAlbumBinding>(this)
    private var albumAdapter by AutoClearedKt.autoCleared<AlbumAdapter>(this)
    /**
     * Created in onCreateView; null until then, which is why every use goes through a safe call.
     */
    private var selectionTracker: PhotoSelectionController<AlbumAdapter>? = null

    inner class PhotoClickListener : PhotoSelectionController.PhotoItemClickListener {
        override fun onSelectionToggled(photo: Photo) {
        }

        override fun onPhotoOpened(photo: Photo) {
            // The photo's id is looked up as an album id; if no album matches or the album has no
            // type, the tap does nothing.
            albumViewModel.findAlbum(photo.id)?.let {
                it.type?.let { type ->
                    startActivity(
                        AlbumDetailActivity.createIntent(
                            appCompatActivity,
                            type,
                            it.id
                        )
                    )
                }
            }
        }
    }

    inner class AlbumSelectionTracker : PhotoSelectionController<AlbumAdapter>() {
        override fun onSelectionStarted() {
        }

        override fun onSelectionEnded() {
        }

        /**
         * Gives the controller access to the album tab, the member view model, the refresh layout
         * and the adapter; getAdapter reads the RecyclerView's current adapter at call time and
         * yields null if none is set.
         */
        override fun createHolder() = object : Holder() {
            override fun getTab() = MainViewModel.MainTab.ALBUM

            override fun getViewModel() = memberViewModel

            override fun getSwipeRefreshLayout() = binding.refreshLayout

            override fun getAdapter() = binding.recyclerview.adapter as AlbumAdapter?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentAlbumBinding>(
            inflater,
            R.layout.fragment_album,
            container,
            false
        )
        // The view models are spread into the vararg parameter, so loading in any of the three is
        // observed.
        val loadingManager = LoadingDialogManager(
            appCompatActivity, *arrayOf<BaseViewModel>(
                albumViewModel,
                sharedViewModel,
                memberViewModel
            )
        )
        loadingManager.observeLoading()
        selectionTracker = AlbumSelectionTracker()
        binding.recyclerview.apply {
            // The controller wraps PhotoClickListener into the adapter's click listener; also
            // stores the adapter in albumAdapter, which must happen before the layout manager and
            // attachAdapter below read it.
            adapter = AlbumAdapter(selectionTracker?.createItemClickListener(PhotoClickListener()), sharedViewModel).also { albumAdapter = it }
            // Two spans, matching the column count given to the spacing decoration, which uses 3dp
            // converted to pixels.
            layoutManager = PhotosGridLayoutManager(appCompatActivity, 2, albumAdapter)
            addItemDecoration(
                GridSpacingItemDecoration(
                    DisplayUtil.dpToPx(3f, appCompatActivity).toInt(),
                    2
                )
            )
        }
        selectionTracker?.attachAdapter(albumAdapter)
        setHasOptionsMenu(true)
        observeAlbums()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 0) {
            // True when either list has an album, e.g. no own albums and 3 member albums gives
            // true; a null albumsResult gives false.
            val canStartActionMode = albumViewModel.albumsResult?.let {
                !it.myAlbums.isEmpty() || !it.memberAlbums.isEmpty()
            } ?: false

            if (canStartActionMode) {
                appCompatActivity.startActionMode(selectionTracker?.callback)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, including on return from AlbumDetailActivity.
        albumViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner

        setupBinding()
        observeAlbums()
    }

    private fun setupBinding() {
        binding.viewModel = albumViewModel
        // Pull-to-refresh goes to onRefresh, separate from the refresh called in onResume.
        binding.refreshLayout.setOnRefreshListener {
            albumViewModel.onRefresh()
        }
    }

    /**
     * Builds the list items: a header when the first own album has a type, the own albums
     * (favorite albums flagged), a separator, then the member albums.
     * Returns an empty list when there are no albums at all.
     */
    private fun buildAlbumList(result: AlbumsResult): List<AlbumPhotoViewModel2> {
        val list = mutableListOf<AlbumPhotoViewModel2>()

        if (result.myAlbums.isEmpty() && result.memberAlbums.isEmpty()) {
            // do nothing
        } else {
            // Example: 2 own albums with the first typed plus 1 member album gives header, 2
            // contents, separator, 1 content, so 5 items. With no own albums, no header is added
            // and the list starts with the separator.
            if (result.myAlbums.firstOrNull()?.album?.type != null) {
                list.add(AlbumPhotoViewModel2().apply {
                    message.set(getString(R.string.album_my_album_title))
                    this.repository = AlbumItemType.TYPE_HEADER
                })
            }

            result.myAlbums.forEach {
                val viewModel = AlbumPhotoViewModel2()

                // Favorite own albums are flagged through selected; member albums never are.
                if (it.album.type == "favorite") {
                    viewModel.selected.set(true)
                }

                viewModel.album.set(it.album)
                viewModel.count.set(it.imageCount)
                // The item type is stored in repository, once for each entry.
                viewModel.repository = AlbumItemType.TYPE_CONTENT
                list.add(viewModel)
            }

            list.add(AlbumPhotoViewModel2().apply {
                this.repository = AlbumItemType.TYPE_SEPARATOR
            })

            result.memberAlbums.forEach {
                val viewModel = AlbumPhotoViewModel2()
                viewModel.album.set(it.album)
                viewModel.count.set(it.imageCount)
                viewModel.repository = AlbumItemType.TYPE_CONTENT
                list.add(viewModel)
            }
        }
        return list
    }

    private fun observeAlbums() {
        albumViewModel.albums.observe(viewLifecycleOwner) { resource ->
            if (resource?.data != null) {
                // Only emissions carrying data replace the items; an emission with null data
                // leaves the current list shown.
                albumAdapter.setItems(buildAlbumList(resource.data))
            }
        }
    }
}
