/*
 * Declares setText for a nullable string and a protected mText field, for a layout binding that
 * exposes no views.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding2 extends ViewDataBinding {
    @Nullable
    protected String mText;

    protected TextItemBinding2(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String text);
}
