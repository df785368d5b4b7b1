/*
 * Abstract base that forwards the binding component, root view and local field count to
 * ViewDataBinding; subclasses hold their own view references.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A binding class for the view resource.
 */
public abstract class LabelBinding extends ViewDataBinding {

    protected LabelBinding(Object bindingComponent, View root, int localFieldCount,
                           TextView textView) {
        super(bindingComponent, root, localFieldCount);
    }
}
