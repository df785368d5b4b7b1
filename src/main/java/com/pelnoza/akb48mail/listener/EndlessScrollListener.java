/*
 * Triggers paging for a RecyclerView laid out by a LinearLayoutManager. On each scroll event,
 * onScrolled compares the last visible position with the item count and calls the subclass's
 * onLoadMore once the end is within this instance's loadThreshold. A separate static threshold of
 * 3 is set in the static block and read only through getThreshold and the companion, not by
 * onScrolled.
 */
package com.pelnoza.akb48mail.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Calls onLoadMore() once the last visible item is within loadThreshold items of the end of the list.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener
{

    private int loadThreshold;
    private final LinearLayoutManager layoutManager;

    protected EndlessScrollListener(LinearLayoutManager linearLayoutManager, int loadThreshold)
    {
        super();
        this.layoutManager = linearLayoutManager;
        this.loadThreshold = loadThreshold;
    }

    public static final Companion Companion;

    public static final class Companion
    {

        private Companion()
        {
        }

        public final int getThreshold()
        {
            return EndlessScrollListener.getThreshold();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker)
        {
            this();
        }
    }

    public static final int getThreshold()
    {
        return threshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = layoutManager.getItemCount();
        // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is laid
        // out, so the guard below returns early for an empty or not yet laid out list.
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        if (lastVisibleItem < 0)
        {
            return;
        }

        // With 20 items and a threshold of 3, a last visible position of 17 gives 20 <= 20 and
        // loads, while 16 gives 20 <= 19 and does not. Nothing records that a load is already
        // running, so every further scroll event inside that window calls onLoadMore again.
        if (totalItemCount <= lastVisibleItem + loadThreshold)
        {
            onLoadMore();
        }

    }

    public abstract void onLoadMore();

    static
    {
        threshold = 3;
        Companion = new Companion((DefaultConstructorMarker) null);
        threshold = 3;
    }

    /**
     * The declaration has no initializer, so the 3 assigned in the static block stays. An
     * initializer added here would run after that block and replace the value.
     */
    private static int threshold;
}
