/*
 * Abstract base for a photo view binding. It exposes closeButton and keeps an AlbumPhotoViewModel
 * in a protected field. Subclasses implement setViewModel, and getViewModel returns whatever the
 * field holds.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel;

public abstract class PhotoBinding extends ViewDataBinding {

    public final ImageView closeButton;
    protected AlbumPhotoViewModel viewModel;

    protected PhotoBinding(Object bindingComponent, View root, int localFieldCount,
                           ImageView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
    }

    public abstract void setViewModel(AlbumPhotoViewModel viewModel);

    public AlbumPhotoViewModel getViewModel() { return viewModel; }
}
