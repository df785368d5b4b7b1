/*
 * Abstract binding base that holds a PhotoViewModel for subclasses: they implement setViewModel,
 * and getViewModel returns mViewModel, which is null until something assigns it.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.PhotoViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
    protected PhotoViewModel mViewModel;

    protected ViewModelBinding(
          Object component
          , View root
          , int localFieldCount) {
            super(component, root, localFieldCount);
          }

    public abstract void setViewModel(PhotoViewModel viewModel);

    public PhotoViewModel getViewModel() {
        return mViewModel;
    }
}
