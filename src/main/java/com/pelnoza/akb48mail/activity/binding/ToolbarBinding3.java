/*
 * Abstract binding base for a layout with one Toolbar; it holds a title string that concrete
 * subclasses apply through setTitle.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding3 extends ViewDataBinding {
    public final Toolbar toolbar;
    protected String title;

    protected ToolbarBinding3(Object obj, View view, int i, Toolbar toolbar2) {
        super(obj, view, i);
        this.toolbar = toolbar2;
    }

    public abstract void setTitle(String str);
}
