/*
 * Abstract data-binding base that exposes an included toolbar binding through anchorView and holds
 * a text value whose setter each concrete binding supplies.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractStringBinding extends ViewDataBinding {

    public final ToolbarBinding3 anchorView;
    protected String text;

    protected AbstractStringBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding3 anchorView) {
        super(bindingComponent, root, localFieldCount);
        this.anchorView = anchorView;
    }

    public abstract void setText(String text);
}
