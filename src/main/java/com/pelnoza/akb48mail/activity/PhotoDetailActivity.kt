/*
 * Shows photos in a ViewPager and keeps PhotoDetailViewModel's current photo in step with the page
 * on screen. onCreate reads the photo id and type from the intent, binds the view model, wires the
 * buttons and starts observing. The first photo list builds the adapter and jumps to the tapped
 * photo, while later lists only refresh the shared photos list. Favorite toggles report back
 * through toasts driven by photoResource. Saving first asks for storage permission, and
 * downloadListener then drives a progress dialog. Every call to finish hands the view model's
 * current photo id back to the caller.
 */
package com.pelnoza.akb48mail.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.PhotoBinding2
import com.pelnoza.akb48mail.adapter.PhotoPagerAdapter
import com.pelnoza.akb48mail.common.NoticeRequester
import com.pelnoza.akb48mail.data.PhotoPermissionHelper
import com.pelnoza.akb48mail.fragment.photo.PhotoImageDownloader
import com.pelnoza.akb48mail.fragment.photo.PhotoSaveDialogFragment
import com.pelnoza.akb48mail.viewmodel.PhotoDetailViewModel
import com.pelnoza.akb48mail.vo.Photo
import com.pelnoza.akb48mail.vo.PhotoType
import com.pelnoza.akb48mail.vo.Status
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 写真詳細画面。キャッシュした写真をページャーで表示し、お気に入りの切り替えと保存ができる
 * 閉じるときに表示中の写真のIDを current_photo_id で返す
 */
class PhotoDetailActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access through viewModelFactory, so it must not be read before injection.
     * DaggerAppCompatActivity injects inside super.onCreate, so every use in onCreate comes after
     * it.
     */
    private val viewModel: PhotoDetailViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PhotoDetailViewModel::class.java)
    }

    private lateinit var binding: PhotoBinding2

    private lateinit var permissions: NoticeRequester

    /** ページャーに表示する写真。アダプターはこのリストを参照し続ける */
    private val photos = mutableListOf<Photo>()

    /**
     * Null until the first non-empty photo list arrives. Whether it is set decides if a later list
     * only refreshes the adapter or sets up the pager.
     */
    private var pagerAdapter: PhotoPagerAdapter? = null

    /**
     * Set when a download starts. The later download callbacks reach the dialog through it and do
     * nothing while it is null.
     */
    private var saveProgressFragment: PhotoSaveDialogFragment? = null

    private val downloadListener = object : PhotoImageDownloader.DownloadListener {
        override fun onStart(count: Int) {
            // The dialog is created for the total count and kept, so onDownloaded and onFinished
            // can update it.
            saveProgressFragment = PhotoSaveDialogFragment.newInstance(count).also {
                it.show(supportFragmentManager, "")
            }
        }

        override fun onDownloaded(index: Int) {
            saveProgressFragment?.updateCount(index)
        }

        override fun onFinished() {
            saveProgressFragment?.showFinished()
        }

        override fun onFailure() {
            // On failure the progress dialog is closed and a toast is shown instead.
            saveProgressFragment?.dismiss()
            Toast.makeText(this@PhotoDetailActivity, getString(R.string.photos_save_dialog_failed), Toast.LENGTH_SHORT).show()
        }
    }

    private val saveClickListener = View.OnClickListener {
        // requestNotice suspends, so the request runs in a coroutine on the main dispatcher. The
        // result is then handled on the main thread, where the view model and the dialog can be
        // touched.
        GlobalScope.launch(Dispatchers.Main) {
            val result = permissions.requestNotice(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            PhotoPermissionHelper.handlePermissionResult(this@PhotoDetailActivity, result, object : PhotoPermissionHelper.PermissionCallback {
                // Only a granted permission starts the download.
                override fun onGranted() {
                    // The view model is given this activity and downloadListener, so progress
                    // comes back through the dialog callbacks above.
                    viewModel.sharePhoto(this@PhotoDetailActivity, downloadListener)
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing id falls back to an empty string. When no photo's id equals it, the search in
        // the list observer gives index 0.
        val photoId = intent.getStringExtra(PHOTO_ID) ?: ""
        // The nullable cast turns a missing extra into null, which becomes ALL_PHOTO. An extra of
        // another type throws ClassCastException.
        val photoType = intent.getSerializableExtra(PHOTO_TYPE) as PhotoType? ?: PhotoType.ALL_PHOTO

        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_detail)
        // With a lifecycle owner set, LiveData read by the layout updates the views while the
        // activity is active.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setPhotoType(photoType)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(null)
        }

        // メールを開く
        binding.nextButton.setOnClickListener {
            // A null or empty mail id does nothing. Otherwise the mail detail screen opens for the
            // current photo's mail.
            viewModel.photo.value?.mailId?.takeIf { it.isNotEmpty() }?.let { mailId ->
                startActivity(Intent(this, MailDetailActivity::class.java).putExtra(MailDetailActivity.MAIL_ID, mailId))
            }
        }
        // お気に入りの切り替え
        binding.previousButton.setOnClickListener {
            // The result arrives later through photoResource, whose observer shows the toast.
            viewModel.toggleFavorite()
        }
        // findViewById returns null when the layout has no action_save view, and the save action
        // then gets no listener.
        findViewById<View>(R.id.action_save)?.setOnClickListener(saveClickListener)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull gives null for a position past the end of the list, and no photo is
                // set then.
                photos.getOrNull(position)?.let { viewModel.setPhoto(it) }
            }
        })

        // The tapped photo's id is captured by the list observer, which uses it only when it
        // builds the pager for the first list.
        observeViewModel(photoId)
        viewModel.setPhotoType(photoType)

        // Assigned last, but it is read only inside the save click's coroutine, which cannot start
        // before onCreate returns.
        permissions = NoticeRequester(this)
    }

    private fun observeViewModel(photoId: String) {
        viewModel.photoList.observe(this) { list ->
            if (list.isNullOrEmpty()) return@observe
            // The list is refilled in place so the adapter's reference stays valid. A null or
            // empty list returns early, so the pager keeps its last photos.
            photos.clear()
            photos.addAll(list)
            val adapter = pagerAdapter
            if (adapter != null) {
                // Later lists only refresh the pages. The pager keeps its current page, and the
                // view model's photo is left unchanged.
                adapter.notifyDataSetChanged()
                return@observe
            }
            // The first list opens on the photo that was tapped.
            pagerAdapter = PhotoPagerAdapter(supportFragmentManager, photos).also {
                it.setOnPhotoClickListener(object : PhotoPagerAdapter.OnPhotoClickListener {
                    override fun onPhotoClick() {
                        // タップでツールバーの表示を切り替える
                        findViewById<View>(R.id.photo_detail_bar)?.let { bar ->
                            bar.visibility = if (bar.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                        }
                    }
                })
                binding.viewPager.adapter = it
            }
            // If photoId is "p3" and photos holds p1, p2, p3, index is 2. If nothing matches,
            // indexOfFirst gives -1 and coerceAtLeast turns it into 0.
            val index = photos.indexOfFirst { it.id == photoId }.coerceAtLeast(0)
            binding.viewPager.currentItem = index
            // Setting currentItem to the page already shown does not call onPageSelected. For
            // index 0 the view model would then get no photo, so it is set here directly.
            viewModel.setPhoto(photos[index])
        }

        // SUCCESS words the toast from the favorite state carried in data. ERROR uses the delete
        // wording when data is marked favorite and the add wording otherwise, then formats it into
        // the failure message. Any other status, or a null resource, shows nothing.
        viewModel.photoResource.observe(this) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    val message = if (resource.data?.isFavorite == true) {
                        R.string.photos_alert_add_favorite
                    } else {
                        R.string.photos_alert_delete_favorite
                    }
                    Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show()
                }
                Status.ERROR -> {
                    val action = if (resource.data?.isFavorite == true) {
                        R.string.photos_favorite_action_delete
                    } else {
                        R.string.photos_favorite_action_add
                    }
                    val message = getString(R.string.photos_favorite_action_failed, getString(action))
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
                else -> { /** Nothing */ }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // finish is overridden below, so leaving with the up button also returns the current
            // photo id.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        // 表示中の写真を呼び出し元に返す
        setResult(Activity.RESULT_OK, Intent().putExtra(CURRENT_PHOTO_ID, viewModel.getPhotoId()))
        super.finish()
    }

    companion object {
        private const val PHOTO_ID = "photo_id"
        private const val PHOTO_TYPE = "photo_type"
        private const val CURRENT_PHOTO_ID = "current_photo_id"

        /**
         * Building the intent here keeps the extra keys the same as the ones onCreate reads.
         * PhotoType travels as a Serializable extra.
         */
        fun createIntent(context: Context, photoId: String, photoType: PhotoType) =
            Intent(context, PhotoDetailActivity::class.java).apply {
                putExtra(PHOTO_ID, photoId)
                putExtra(PHOTO_TYPE, photoType)
            }
    }
}
