/*
 * Declares an abstract data-binding base that holds an icon ImageView, an EditText and their
 * ConstraintLayout container, with a protected MainViewModel field and an abstract setViewModel
 * for a subclass to implement.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.MainViewModel;

public abstract class EditTextBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public final EditText searchEditText;

    public final ConstraintLayout searchContainer;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass sets it.
     */
    protected MainViewModel viewModel;

    protected EditTextBinding(Object component, View v, int currentVersion, ImageView iconImage, EditText searchEditText, ConstraintLayout searchContainer) {
        super(component, v, currentVersion);
        this.iconImage = iconImage;
        this.searchEditText = searchEditText;
        this.searchContainer = searchContainer;
    }

    public abstract void setViewModel(MainViewModel lab);
}
