package com.pelnoza.akb48mail.activity.listeners;

import android.view.View;

/**
 * Turns a view click into a call on a shared callback with a fixed position, so one callback, such
 * as a binding class, can route several buttons through a single switch.
 */
public final class PositionClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
