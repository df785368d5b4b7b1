/*
 * Base for data-binding classes whose layout exposes a single title text view, which the subclass
 * constructor passes in.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

    public final TextView mTitleView;

    protected AbstractTextBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        mTitleView = titleView;
    }
}
