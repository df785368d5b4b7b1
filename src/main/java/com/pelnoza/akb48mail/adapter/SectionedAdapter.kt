/*
 * Wraps another adapter and inserts titled header rows in front of given positions of its items,
 * translating every position and view type between the outer and wrapped lists. setSections maps
 * each section to its outer position and keys the SparseArray by it. isSectionPosition and
 * toBasePosition use that map for every lookup. The base adapter's change events become full
 * refreshes, and an empty base hides the headers as well. On a GridLayoutManager, headers span the
 * full row.
 */
package com.pelnoza.akb48mail.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Arrays

class SectionedAdapter(
        private val context: Context,
        private val layoutResId: Int,
        private val headerTextId: Int,
        recyclerView: RecyclerView,
        private val baseAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts true and is refreshed only from base change events; while it is false, getItemCount
     * is zero.
     */
    private var hasItems = true
    /**
     * Keyed by outer position; SparseArray keeps keys in ascending order, which the early-stopping
     * loop in toBasePosition relies on.
     */
    private val sections = SparseArray<Section>()


    class SectionHeaderViewHolder(view: View, textId: Int): RecyclerView.ViewHolder(view) {
        // The header layout must contain a TextView with headerTextId; otherwise the !! throws
        // when the holder is created.
        val titleView: TextView = view.findViewById<TextView>(textId)!!
    }

    init {
        baseAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                hasItems = baseAdapter.itemCount > 0
                notifyDataSetChanged()
            }

            // Base positions don't count the headers, so ranges are not passed on; every row is
            // rebound, as for a whole change.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
        })

        // The layout manager is read once here, so it must be set on the RecyclerView before this
        // adapter is built for headers to span the full row.
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = if (isSectionPosition(position)) {
                    layoutManager.spanCount
                } else {
                    1
                }
            }
        }
    }

    fun isSectionPosition(position: Int): Boolean {
        return sections[position] != null
    }

    /**
     * Subtracts one for each header at or before the position. With headers at outer 0 and 4,
     * position 5 has two headers before it and maps to base 3, while position 2 maps to base 1.
     * Headers themselves return -1.
     */
    private fun toBasePosition(position: Int): Int {
        return if (isSectionPosition(position)) {
            -1
        } else {
            var offset = 0
            var i = 0
            while (i < sections.size() && sections.valueAt(i).sectionPosition <= position) {
                offset--
                i++
            }
            position + offset
        }
    }

    class Section(val startPosition: Int, val title: String) {
        var sectionPosition: Int = 0
    }

    /**
     * Sections are given by base start position, and each is pushed down by the number of headers
     * sorted ahead of it. For example, starts 0 and 3 land at outer 0 and 4. Equal starts give
     * consecutive headers, since the offset still grows.
     */
    fun setSections(sections: Array<Section>) {
        this.sections.clear()
        Arrays.sort(sections) { a, b ->
            if (a.startPosition == b.startPosition) {
                0
            } else if (a.startPosition < b.startPosition) {
                -1
            } else {
                1
            }
        }
        var offset = 0
        for (section in sections) {
            section.sectionPosition = section.startPosition + offset
            this.sections.append(section.sectionPosition, section)
            offset++
        }
        super.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Each section adds one row to the base count.
        return if (hasItems) baseAdapter.itemCount + sections.size() else 0
    }

    override fun getItemId(position: Int): Long {
        return if (isSectionPosition(position)) {
            // Header ids count down from Int.MAX_VALUE by section index: the first is MAX_VALUE,
            // the second MAX_VALUE - 1, so each header's id differs from the others.
            Int.MAX_VALUE.toLong() - sections.indexOfKey(position).toLong()
        } else {
            baseAdapter.getItemId(toBasePosition(position))
        }
    }

    // View type 0 is the section header; the base adapter's types are shifted by one
    override fun getItemViewType(position: Int): Int {
        return if (isSectionPosition(position)) {
            0
        } else {
            baseAdapter.getItemViewType(toBasePosition(position)) + 1
        }
    }

    override fun onBindViewHolder(sectionViewHolder: RecyclerView.ViewHolder, position: Int) {
        if (isSectionPosition(position)) {
            (sectionViewHolder as SectionHeaderViewHolder).titleView.text = sections[position].title
        } else {
            // The base adapter binds into holders it created itself, because onCreateViewHolder
            // hands every non-zero type back to it.
            baseAdapter.onBindViewHolder(sectionViewHolder, toBasePosition(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, typeView: Int): RecyclerView.ViewHolder {
        return if (typeView == 0) {
            SectionHeaderViewHolder(
                    LayoutInflater.from(context).inflate(layoutResId, parent, false), headerTextId)
        } else {
            // Undoes the shift from getItemViewType so the base adapter sees its own type.
            baseAdapter.onCreateViewHolder(parent, typeView - 1)
        }
    }
}
