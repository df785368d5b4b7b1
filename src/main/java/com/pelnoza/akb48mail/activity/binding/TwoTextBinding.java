/*
 * Declares an abstract data-binding base with no fields or variables of its own, built from a
 * component, a root view and two text views.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    protected TwoTextBinding(Object component, View v, int currentVersion, TextView itemText, TextView itemText2) {
        super(component, v, currentVersion);
    }
}
