/*
 * Abstract binding base for an image list item: it keeps the ImageView and an InheritanceViewModel
 * item that subclasses set through setItem, while the TextView constructor argument is not kept in
 * a field.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.InheritanceViewModel;

public abstract class ImageItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    protected InheritanceViewModel item;

    protected ImageItemBinding(Object obj, View view, int i, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.imageView = imageView2;
    }

    public abstract void setItem(InheritanceViewModel inheritanceViewModel);
}
