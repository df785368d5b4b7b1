/*
 * Abstract base exposing an icon ImageView and a CommonButton, both supplied by the subclass
 * constructor from its bindings array. The root view and local field count go to ViewDataBinding.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.view.CommonButton;

public abstract class CommonButtonBinding extends ViewDataBinding {

    public final ImageView icon;
    public final CommonButton closeButton;

    protected CommonButtonBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView icon, CommonButton closeButton, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.closeButton = closeButton;
    }
}
