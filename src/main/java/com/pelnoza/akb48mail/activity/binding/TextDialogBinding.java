/*
 * Abstract data-binding base for a text dialog, built from a binding component, a root view, an
 * observable slot count and a content text view.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextDialogBinding extends ViewDataBinding {
    // region Constructors
    protected TextDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView contentText) {
    	super(bindingComponent, root, localFieldCount);
    }
    // endregion
}
