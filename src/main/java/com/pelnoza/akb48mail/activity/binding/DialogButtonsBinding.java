package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.MainViewModel;

/**
 * Base binding for a dialog's positive and negative buttons, with a MainViewModel set through
 * setViewModel.
 */
public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final AppCompatButton positiveButton;

    public final AppCompatButton negativeButton;

    protected MainViewModel mViewModel;

    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton positiveButton, AppCompatButton negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
