package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout-ja copy of the navigation drawer. The copy has the same rows, tags and
 * ids as the default layout, so it binds them the same way.
 */
public class SettingsDrawerBinding extends MainDrawerBinding {

    public SettingsDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view);
    }
}
