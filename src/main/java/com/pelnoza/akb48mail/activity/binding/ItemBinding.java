/*
 * Abstract data-binding base for an item row of images, text views and a layout; it hands the
 * binding component, root view and observed-field count straight to ViewDataBinding.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TextView title
        , TextView subtitle
        , TextView price
        , ImageView arrow
        , RelativeLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }



}
