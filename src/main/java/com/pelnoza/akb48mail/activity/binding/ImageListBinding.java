/*
 * Declares an abstract data-binding base that holds an ImageView and a LinearLayout, with a
 * protected MemberDetailViewModel field and an abstract setViewModel for a subclass to implement.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.MemberDetailViewModel;

public abstract class ImageListBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final LinearLayout listLayout;

    /**
     * Not assigned in this class, so it stays null until a subclass sets it.
     */
    protected MemberDetailViewModel viewModel;

    protected ImageListBinding(Object component, View v, int currentVersion, ImageView imageView, LinearLayout listLayout) {
        super(component, v, currentVersion);
        this.imageView = imageView;
        this.listLayout = listLayout;
    }

    public abstract void setViewModel(MemberDetailViewModel lab);
}
