/*
 * Holds a single FrameLayout container for a layout's binding; subclasses pass that view and their
 * observable field count, and the reference never changes afterward.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    protected FrameContainerBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
