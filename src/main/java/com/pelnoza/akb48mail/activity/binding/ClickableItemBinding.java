/*
 * Abstract base for item bindings that exposes title, subtitle and divider views, all fixed at
 * construction. Subclasses implement setClickListener and can keep the listener in the protected
 * clickListener field.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableItemBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final View divider;
    protected View.OnClickListener clickListener;

    protected ClickableItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView titleView, TextView subtitleView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    /**
     * Each subclass decides which view receives the listener.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
