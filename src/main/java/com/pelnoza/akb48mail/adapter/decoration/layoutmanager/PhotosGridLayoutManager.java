package com.pelnoza.akb48mail.adapter.decoration.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The class represents the layout manager for the photo recycler view
 */
public final class PhotosGridLayoutManager<T extends RecyclerView.Adapter<RecyclerView.ViewHolder>> extends GridLayoutManager {
    /**
     * Photo layout manager constructor
     * @param context Context parameter
     * @param spanCount Count of image in one row
     * @param adapter Adapter whose item types decide the span sizes
     */
    public PhotosGridLayoutManager(Context context, int spanCount, T adapter) {
        super(context, spanCount);
        // The lookup gets the same spanCount, so full-width items fill exactly one row. For
        // example, with 3 columns a header spans 3.
        setSpanSizeLookup(new SpanSizeProvider(adapter, spanCount));
    }
}
