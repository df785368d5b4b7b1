package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with a toolbar, its title and a container for a fragment. It has no
 * variables.
 */
public abstract class ToolbarBinding2 extends ViewDataBinding {
    public final FrameLayout fragmentContainer;
    public final TextView title;
    public final Toolbar toolBar;

    protected ToolbarBinding2(Object bindingComponent, View root, int localFieldCount,
                              FrameLayout fragmentContainer, TextView title, Toolbar toolBar) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.title = title;
        this.toolBar = toolBar;
    }
}
