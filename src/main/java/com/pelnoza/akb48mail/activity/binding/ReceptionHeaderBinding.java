/*
 * Abstract data-binding base for a header with an id label; it keeps an OnboardingViewModel slot
 * that only a concrete subclass fills through setViewModel.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel;

public abstract class ReceptionHeaderBinding extends ViewDataBinding {
  
    @Nullable
    protected OnboardingViewModel mViewModel;

    protected ReceptionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView idLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    
    
    public abstract void setViewModel(@Nullable OnboardingViewModel ViewModel);


}
