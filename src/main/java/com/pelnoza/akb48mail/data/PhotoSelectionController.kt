/*
 * Runs photo multi-select on an album list through an ActionMode. attachAdapter stores the adapter
 * and gets a Holder from the subclass. The callback uses that Holder when the mode starts and
 * ends, to switch edit mode, swipe-to-refresh, the main tab and each item's check box. On every
 * tap, createItemClickListener reads the same editMode flag to choose between toggling and
 * opening. attachAdapter has to run first, because onCreateActionMode returns false while holder
 * is null and the mode then never starts.
 */
package com.pelnoza.akb48mail.data

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnoza.akb48mail.adapter.ItemClickListener
import com.pelnoza.akb48mail.adapter.album.AlbumItemsProvider
import com.pelnoza.akb48mail.viewmodel.MainViewModel
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel
import com.pelnoza.akb48mail.vo.Photo

/**
 * 写真の選択モード（ActionMode）を制御する
 * 選択中はタブをPHOTOS_EDITにし、タップで選択を切り替える。選択中でなければ写真を開く
 */
abstract class PhotoSelectionController<T> where T : RecyclerView.Adapter<*>, T : AlbumItemsProvider {

    /**
     * 選択モードの対象となる画面の部品
     */
    abstract inner class Holder {
        /** 選択モード終了後に戻すタブ */
        abstract fun getTab(): MainViewModel.MainTab

        abstract fun getViewModel(): MainViewModel

        abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout

        abstract fun getAdapter(): T?

        /** 選択モード中かどうか */
        val editMode = ObservableBoolean()
    }

    interface PhotoItemClickListener {
        fun onSelectionToggled(photo: Photo)
        fun onPhotoOpened(photo: Photo)
    }

    /**
     * Both stay null until attachAdapter runs. A null holder makes the callback do nothing, and
     * taps then open photos.
     */
    private var holder: Holder? = null
    private var adapter: T? = null

    abstract fun createHolder(): Holder

    open fun onSelectionStarted() {}

    open fun onSelectionEnded() {}

    fun getState(): Holder? = holder

    /**
     * Each call replaces the adapter and asks createHolder again, dropping the previous Holder.
     */
    fun attachAdapter(adapter: T?) {
        this.adapter = adapter
        holder = createHolder()
    }

    /**
     * Uses the Holder's adapter first, then the attached one. With neither, the list is empty and
     * the loops in the callback do nothing.
     */
    private fun displayItems(): List<PhotoViewModel> =
        (holder?.getAdapter() ?: adapter)?.displayItems ?: emptyList()

    val callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            val holder = holder ?: return false
            holder.editMode.set(true)
            holder.getSwipeRefreshLayout().isEnabled = false
            holder.getViewModel().tab.set(MainViewModel.MainTab.PHOTOS_EDIT)
            // Every item shows its check box while selecting.
            displayItems().forEach { it.visibleFlag.set(true) }
            onSelectionStarted()
            return true
        }

        // This callback handles no menu items, so both hooks report that nothing changed or was
        // handled.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode?) {
            val holder = holder ?: return
            displayItems().forEach {
                // Toggling a selected item tells its listener that it is no longer selected.
                if (it.selectedFlag.get()) {
                    it.toggleSelected(true)
                }
                it.visibleFlag.set(false)
            }
            // Undoes each step of onCreateActionMode. The tab goes back to the Holder's getTab
            // rather than to a remembered value, and editMode is cleared last.
            holder.getSwipeRefreshLayout().isEnabled = true
            holder.getViewModel().tab.set(holder.getTab())
            holder.editMode.set(false)
            onSelectionEnded()
        }
    }

    /**
     * 選択中はタップで選択を切り替え、それ以外は写真を開く
     * 写真を持たない項目（見出し、空きセル）のタップは何もしない
     */
    fun createItemClickListener(listener: PhotoItemClickListener): ItemClickListener<PhotoViewModel> {
        return ItemClickListener { item ->
            val photo = item.photoField?.get() ?: return@ItemClickListener
            // A null holder counts as not selecting, so the tap opens the photo.
            if (holder?.editMode?.get() == true) {
                // Passes the selected state from before the toggle.
                item.toggleSelected(item.selectedFlag.get())
                listener.onSelectionToggled(photo)
            } else {
                listener.onPhotoOpened(photo)
            }
        }
    }
}
