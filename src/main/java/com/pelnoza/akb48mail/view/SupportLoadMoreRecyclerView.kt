/*
 * A RecyclerView that calls an OnLoadMoreListener when scrolling comes near the end, using an
 * EndlessScrollListener bound to a LinearLayoutManager. Every setLayoutManager call adds a new
 * scroll listener built with the visibleThreshold current at that moment. The init block clears
 * the listeners and attaches one again once the fields hold their values. setLoadMoreEnable(false)
 * pauses loading without removing any listener.
 */
package com.pelnoza.akb48mail.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnoza.akb48mail.listener.EndlessScrollListener

class SupportLoadMoreRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * This is read only when a scroll listener is created, so changing it later leaves listeners
     * that are already attached unchanged.
     */
    var visibleThreshold: Int = EndlessScrollListener.getThreshold()

    private var loadMoreEnabled: Boolean = true

    private var loadMoreListener: OnLoadMoreListener? = null

    init {
        attachScrollListener()
    }

    interface OnLoadMoreListener {

        fun onLoadMore()
    }

    fun setLoadMoreEnable(enabled: Boolean) {
        this.loadMoreEnabled = enabled
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener
    }

    override fun setLayoutManager(manager: RecyclerView.LayoutManager?) {
        super.setLayoutManager(manager)
        // Only a LinearLayoutManager or a subclass passes this cast; null or any other manager
        // throws. Earlier listeners are not removed.
        addOnScrollListener(createLoadMoreScrollListener(layoutManager as LinearLayoutManager))
    }

    private fun createLoadMoreScrollListener(lm: LinearLayoutManager): EndlessScrollListener {
        return object : EndlessScrollListener(lm, visibleThreshold) {
            override fun onLoadMore() {
                // The flag is checked each time the listener fires, so toggling it affects
                // listeners that already exist.
                if (loadMoreEnabled) {
                    loadMoreListener?.onLoadMore()
                }
            }
        }
    }

    private fun attachScrollListener() {
        layoutManager?.let {
            // A layout manager set from XML already got a listener from setLayoutManager, built
            // while visibleThreshold was still 0; this one takes its place.
            clearOnScrollListeners()
            addOnScrollListener(createLoadMoreScrollListener(it as LinearLayoutManager))
        }
    }
}
