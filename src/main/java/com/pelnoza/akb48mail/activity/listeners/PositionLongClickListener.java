package com.pelnoza.akb48mail.activity.listeners;

import android.view.View;

/**
 * Long-click counterpart of PositionClickListener. The callback's boolean is returned unchanged,
 * so the callback decides whether the long click is consumed, which View.OnLongClickListener
 * signals with true.
 */
public final class PositionLongClickListener implements View.OnLongClickListener {
    final PositionLongClickListener.LongClickCallback callback;
    final int position;

    public PositionLongClickListener(LongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        return callback.onItemLongClick(position, view);
    }

    public interface LongClickCallback {
        boolean onItemLongClick(int position, View view);
    }
}
