/*
 * Abstract binding for a photo list row that exposes the container, title, thumbnail, indicator,
 * thumbnail frame, clip icon and date views as public fields; it declares no bound variables or
 * setters.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoListItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public final TextView title;

    public final ImageView thumbnail;

    public final ImageView indicator;

    public final FrameLayout thumbnailFrame;

    public final ImageView clipIcon;

    public final TextView date;

    /**
     * frameLayout is accepted but not kept as a field.
     */
    protected PhotoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, TextView title, ImageView thumbnail, ImageView indicator, FrameLayout thumbnailFrame, FrameLayout frameLayout, ImageView clipIcon, TextView date) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
        this.thumbnail = thumbnail;
        this.indicator = indicator;
        this.thumbnailFrame = thumbnailFrame;
        this.clipIcon = clipIcon;
        this.date = date;
    }
}
