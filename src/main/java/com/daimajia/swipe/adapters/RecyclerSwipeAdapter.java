/*
 * Abstract RecyclerView adapter base that also declares the swipe adapter interface; each
 * construction passes the new adapter to a recycler swipe manager without storing it.
 */
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements com.daimajia.swipe.interfaces.SwipeAdapterInterface {

    public RecyclerSwipeAdapter() {
        new SwipeItemRecyclerMangerImpl(this);
    }
}
