/*
 * Supplies span sizes to a grid layout manager by asking the adapter for each position's view
 * type. Headers and separators take all spanCount columns and fill a row; every other type takes
 * one column.
 */
package com.pelnoza.akb48mail.adapter.decoration.layoutmanager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.adapter.album.AlbumItemType;

/**
 * Lets header and separator items span the whole row, other items take one column
 */
public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    final RecyclerView.Adapter adapter;
    final int spanCount;

    SpanSizeProvider(RecyclerView.Adapter adapter, int spanCount) {
        super();
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        // Example: with spanCount 3, a header position returns 3 and a photo position returns 1.
        boolean isSpanSupported = adapter.getItemViewType(position) == AlbumItemType.TYPE_HEADER.getValue() ||
                adapter.getItemViewType(position) == AlbumItemType.TYPE_SEPARATOR.getValue();
        return isSpanSupported ? spanCount : 1;
    }
}
