/*
 * Abstract binding for a message row; its constructor takes the message TextView and forwards the
 * rest to ViewDataBinding.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageItemBinding extends ViewDataBinding {
    protected MessageItemBinding(Object bindingComponent, View root, int localFieldCount, TextView message) {
        super(bindingComponent, root, localFieldCount);
    }
}
