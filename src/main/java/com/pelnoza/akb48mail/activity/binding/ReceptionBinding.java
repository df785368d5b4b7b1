/*
 * Abstract data-binding base for the fragment_reception layout: it exposes yes and no buttons and
 * an OnboardingViewModel slot, and its inflate methods create the concrete binding for that
 * layout.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.view.CommonButton;
import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel;

public abstract class ReceptionBinding extends ViewDataBinding {
  
    @NonNull
    public final CommonButton noButton;
    @NonNull
    public final CommonButton yesButton;
    @Nullable
    protected OnboardingViewModel mViewModel;

    protected ReceptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout centerFrame
        , TextView copyright
        , CommonButton inheritanceButton
        , TextView inheritanceButtonComment
        , CommonButton noButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noButton = noButton;
        // yesButton holds the view passed as inheritanceButton, and ReceptionFragmentBinding
        // attaches its restore action to it.
        this.yesButton = inheritanceButton;
    }

    @NonNull
    public static ReceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates the binding class registered for R.layout.fragment_reception,
        // and the cast holds only if that class extends ReceptionBinding; the three-argument
        // overload passes the default component here.
        return (ReceptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reception, root, attachToRoot, component);
    }
    
    
    public abstract void setViewModel(@Nullable OnboardingViewModel ViewModel);


}
