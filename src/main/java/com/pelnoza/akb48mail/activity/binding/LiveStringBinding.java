/*
 * Declares an abstract data-binding base whose only variable is a LiveData<String> search text,
 * which a subclass stores through setSearchText.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class LiveStringBinding extends ViewDataBinding {
    protected LiveData<String> searchText;

    protected LiveStringBinding(Object component, View v, int currentVersion) {
        super(component, v, currentVersion);
    }

    public abstract void setSearchText(LiveData<String> param);
}
