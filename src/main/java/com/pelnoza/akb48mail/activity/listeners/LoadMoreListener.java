/*
 * Adapts the recycler view's parameterless load-more event to a callback that also receives the
 * fixed position given at construction. One callback object can then tell apart the listeners that
 * fire.
 */
package com.pelnoza.akb48mail.activity.listeners;

import com.pelnoza.akb48mail.view.SupportLoadMoreRecyclerView.OnLoadMoreListener;

/**
 * Forwards the load-more event to a callback together with its position
 */
public final class LoadMoreListener implements OnLoadMoreListener {
    final LoadMoreCallback callback;
    final int position;

    public LoadMoreListener(LoadMoreCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onLoadMore() {
        callback.onLoadMore(position);
    }

    public interface LoadMoreCallback {
        void onLoadMore(int position);
    }
}
