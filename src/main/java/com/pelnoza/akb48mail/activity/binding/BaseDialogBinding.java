/*
 * Abstract data-binding base for dialogs; it declares no views of its own and forwards
 * construction arguments to ViewDataBinding.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {
    // region Constructors
    protected BaseDialogBinding(Object bindingComponent, View root, int localFieldCount) {
    	super(bindingComponent, root, localFieldCount);
    }
    // endregion
}
