/*
 * Shows photo view models as a list split by header rows: a view model without photoField is a
 * header, and any other is a photo cell. Rows come from the adapter's own items list, not from a
 * list submitted to ListAdapter, and getItemCount reports that list's size. setPhotos supplies
 * Photo records whose favorite flag is copied, by matching id, onto each content view model as it
 * is bound. setItems clears those records, so setPhotos has to be called after setItems for the
 * favorite state to apply.
 */
package com.pelnoza.akb48mail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.AvatarImageBinding
import com.pelnoza.akb48mail.activity.binding.ViewModelBinding
import com.pelnoza.akb48mail.adapter.album.AlbumItemType
import com.pelnoza.akb48mail.adapter.album.AlbumItemsProvider
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel
import com.pelnoza.akb48mail.vo.Photo

class PhotoAdapter(
        private var listener: ItemClickListener<in PhotoViewModel>?,
        private var onCheckedListener: PhotoViewModel.PhotoSelectionListener
) :
        ListAdapter<PhotoViewModel, RecyclerView.ViewHolder>(PhotoDiffCallback()),
        AlbumItemsProvider {

    /**
     * Rows in display order; getDisplayItems and photoItems both hand out this same list.
     */
    val items: MutableList<PhotoViewModel> = mutableListOf()
    /**
     * Favorite source consulted at bind time; it is emptied by setItems.
     */
    private val photos: MutableList<Photo> = mutableListOf()
    val emptyState: ObservableBoolean = ObservableBoolean()

    override fun getObservableItems() = emptyState

    override fun getDisplayItems() = items

    val photoItems: List<PhotoViewModel>
        get() = items

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewModel = items[position]
        when (holder.itemViewType) {
            AlbumItemType.TYPE_CONTENT.value -> {
                (holder as PhotoAdapter.ContentViewHolder).apply {
                    // Carry over the favorite state of the matching photo, if one was given
                    if (photos.size > 0) {
                        // Linear search by id for each bound cell. For example, with a Photo of id
                        // 5 marked favorite, binding the view model whose photo has id 5 sets
                        // enabledFlag to true and marks that photo favorite. With no match, both
                        // stay as they were.
                        val photo = photos.firstOrNull {
                            it.id == viewModel.photo?.id
                        }
                        photo?.let {
                            viewModel.enabledFlag.set(it.isFavorite)
                            viewModel.photo?.let { photo -> photo.isFavorite = it.isFavorite }
                        }
                    }
                    // The listener and click handler are set again on every bind because a holder
                    // may have served another position before.
                    binding.item = viewModel
                    binding.item.setListener(onCheckedListener)
                    binding.root.setOnClickListener { listener?.onItemClick(viewModel) }
                    binding.executePendingBindings()
                }
            }
            else -> {
                (holder as PhotoAdapter.HeaderViewHolder).apply {
                    // Headers bind the whole view model; they need no favorite lookup and no
                    // listener.
                    binding.viewModel = viewModel
                    binding.executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if (type == AlbumItemType.TYPE_HEADER.value) {
            HeaderViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.list_item_all_photos_section, parent, false) as ViewModelBinding
            )
        } else {
            ContentViewHolder(
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                            R.layout.list_item_all_photos, parent, false) as AvatarImageBinding)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Header exactly when photoField is null, otherwise content; only these two types occur,
        // so onCreateViewHolder needs just two layouts.
        return if (items[position].photoField == null) {
            AlbumItemType.TYPE_HEADER
        } else {
            AlbumItemType.TYPE_CONTENT
        }.value
    }

    /**
     * Replaces the rows in place and redraws all of them; clearing photos first keeps old favorite
     * records from applying to the new rows.
     */
    fun setItems(items: List<PhotoViewModel>) {
        this.photos.clear()
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Triggers a full rebind so the visible cells pick up the favorite flags from the new records.
     */
    fun setPhotos(photos: List<Photo>) {
        this.photos.clear()
        this.photos.addAll(photos)
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder(val binding: ViewModelBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ContentViewHolder(val binding: AvatarImageBinding) : RecyclerView.ViewHolder(binding.root)

    private class PhotoDiffCallback : DiffUtil.ItemCallback<PhotoViewModel>() {
        override fun areItemsTheSame(oldItem: PhotoViewModel, newItem: PhotoViewModel): Boolean {
            return oldItem.enabledFlag.get() == newItem.enabledFlag.get()
        }

        override fun areContentsTheSame(oldItem: PhotoViewModel, newItem: PhotoViewModel): Boolean {
            return oldItem == newItem
        }
    }
}
