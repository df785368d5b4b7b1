/*
 * Abstract binding for a toolbar screen that exposes its close button, done button, title and
 * Toolbar as final public fields, each set once in the constructor.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final AppCompatButton doneButton;
    public final TextView title;
    public final Toolbar toolBar;
    /**
     * Subclasses pass the views positionally in this order, so swapping arguments would bind them
     * to the wrong fields.
     */
    protected ToolbarLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeButton, AppCompatButton doneButton, FrameLayout fragmentContainer, TextView title, Toolbar toolBar) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.title = title;
        this.toolBar = toolBar;
    }
}
