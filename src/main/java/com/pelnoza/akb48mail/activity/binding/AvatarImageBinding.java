/*
 * Abstract data-binding base for a layout with one avatar ImageView; it keeps the PhotoViewModel
 * item that concrete subclasses receive through setItem and hands it back through getItem.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.PhotoViewModel;

public abstract class AvatarImageBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    protected PhotoViewModel item;

    protected AvatarImageBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.avatarImage = imageView;
    }

    public PhotoViewModel getItem() {
        return this.item;
    }

    public abstract void setItem(PhotoViewModel photoViewModel);
}
