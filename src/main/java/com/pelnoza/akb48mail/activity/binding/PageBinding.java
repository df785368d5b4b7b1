package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.PhotoViewModel;

/**
 * Base for the album detail section header, bound to a PhotoViewModel. Subclasses implement
 * setViewModel.
 */
public abstract class PageBinding extends ViewDataBinding {
    protected PhotoViewModel viewModel;

    protected PageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(PhotoViewModel viewModel);
}
