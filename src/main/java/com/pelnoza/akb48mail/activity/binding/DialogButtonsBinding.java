/*
 * Abstract binding that exposes two buttons, addFavorite and saveButton, of a layout tied to a
 * MainViewModel; subclasses implement setViewModel to fill the protected viewModel field.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.MainViewModel;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final AppCompatButton addFavorite;

    public final AppCompatButton saveButton;

    protected MainViewModel viewModel;

    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton addFavorite, AppCompatButton saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFavorite = addFavorite;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
