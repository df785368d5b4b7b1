package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.MainViewModel;

/**
 * Base binding for an input form with a public icon, editable text and enclosing ConstraintLayout.
 * The MainViewModel sits in a protected field, and its setter is abstract.
 */
public abstract class EditTextBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public final EditText inputText;

    public final ConstraintLayout formLayout;

    protected MainViewModel viewModel;

    protected EditTextBinding(Object component, View v, int currentVersion, ImageView iconImage, EditText inputText, ConstraintLayout formLayout) {
        super(component, v, currentVersion);
        this.iconImage = iconImage;
        this.inputText = inputText;
        this.formLayout = formLayout;
    }

    public abstract void setViewModel(MainViewModel lab);
}
