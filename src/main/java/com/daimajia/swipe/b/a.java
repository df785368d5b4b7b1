package com.daimajia.swipe.b;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

public abstract class a<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements com.daimajia.swipe.interfaces.SwipeAdapterInterface {

    public a() {
        // Receives this before subclass field initializers have run, and the created object is not
        // kept.
        new SwipeItemRecyclerMangerImpl(this);
    }
}
