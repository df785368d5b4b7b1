/*
 * Lists album rows of three kinds (headers, separators and photo content) from one flat list of
 * AlbumPhotoViewModel2 items. getItemViewType reads each item's repository value to choose the
 * kind. onCreateViewHolder inflates the layout for that kind, and onBindViewHolder pushes the item
 * into the holder's binding. setItems replaces the whole list and redraws every row, so callers
 * pass the complete list each time.
 */
package com.pelnoza.akb48mail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.AbstractMemberBinding
import com.pelnoza.akb48mail.activity.binding.MemberBaseBinding
import com.pelnoza.akb48mail.adapter.album.AlbumItemType
import com.pelnoza.akb48mail.adapter.album.AlbumItemsProvider
import com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel2
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel

// RecyclerViewでHeaderを実現するためのAdapter
class AlbumAdapter(private val listener: ItemClickListener<in AlbumPhotoViewModel2>?,
                   private var onCheckedListener: PhotoViewModel.PhotoSelectionListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AlbumItemsProvider {

    /**
     * Backing list read by position in every callback; a change made to it without setItems is not
     * announced to the view.
     */
    val items: MutableList<AlbumPhotoViewModel2> = mutableListOf()
    val emptyState: ObservableBoolean = ObservableBoolean()

    override fun getObservableItems() = emptyState

    override fun getDisplayItems() = items

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Separator rows match no branch, so their layout is shown as inflated, with nothing
        // bound.
        when (holder.itemViewType) {
            // Header rows get the item as memberViewModel and bind at once, so the text is current
            // before the row is drawn.
            AlbumItemType.TYPE_HEADER.value -> {
                (holder as AlbumAdapter.HeaderViewHolder).apply {
                    binding.memberViewModel = items[position]
                    binding.executePendingBindings()
                }
            }
            // Content rows also take the shared selection listener and a click handler; both are
            // set on every bind because holders are reused for other positions.
            AlbumItemType.TYPE_CONTENT.value -> {
                (holder as AlbumAdapter.ContentViewHolder).apply {
                    binding.member = item
                    binding.member.setListener(onCheckedListener)
                    binding.root.setOnClickListener { listener?.onItemClick(item) }
                    binding.executePendingBindings()
                }
            }
        }
    }

    /**
     * The type comes from getItemViewType; any value other than header or separator falls to the
     * content layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if (type == AlbumItemType.TYPE_HEADER.value) {
            HeaderViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.list_item_section_album, parent, false) as MemberBaseBinding
            )
        } else if (type == AlbumItemType.TYPE_SEPARATOR.value) {
            SeparatorViewHolder(View.inflate(parent.context, R.layout.list_item_album_separator, null)
            )
        } else {
            ContentViewHolder(
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                            R.layout.list_item_album, parent, false) as AbstractMemberBinding)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item's repository field doubles as its row kind: TYPE_HEADER and TYPE_SEPARATOR pass
        // through, and any other value becomes TYPE_CONTENT.
        return ( when (items[position].repository) {
            AlbumItemType.TYPE_HEADER -> {
                AlbumItemType.TYPE_HEADER
            }
            AlbumItemType.TYPE_SEPARATOR -> {
                AlbumItemType.TYPE_SEPARATOR
            }
            else -> {
                AlbumItemType.TYPE_CONTENT
            }
        }).value
    }

    /**
     * Clears and refills the same list object rather than swapping it, then redraws every row
     * because no changed range is known.
     */
    fun setItems(items: List<AlbumPhotoViewModel2>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder(val binding: MemberBaseBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ContentViewHolder(val binding: AbstractMemberBinding) : RecyclerView.ViewHolder(binding.root)

    inner class SeparatorViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
