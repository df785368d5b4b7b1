/*
 * Each abstract @Binds method adds one view model to a Dagger map of ViewModel, keyed by the class
 * given to @ViewModelKey. The method names only need to be distinct.
 */
package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.LoginViewModel;
import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel;
import com.pelnoza.akb48mail.viewmodel.PurchaseViewModel;
import com.pelnoza.akb48mail.viewmodel.SignUpViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * Binds the purchase, login, sign-up and onboarding view models into the view model map.
 */
@Module
public abstract class ViewModelBindingModuleTwo {

    /**
     * Keys PurchaseViewModel by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PurchaseViewModel.class)
    public abstract ViewModel bindFirstViewModel(PurchaseViewModel myViewModel);

    /**
     * Puts LoginViewModel into the same map under its class key; Dagger rejects a second binding
     * for one key in a single graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    public abstract ViewModel bindSecondViewModel(LoginViewModel myViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SignUpViewModel.class)
    public abstract ViewModel bindThirdViewModel(SignUpViewModel myViewModel);

    /**
     * OnboardingViewModel joins the map under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OnboardingViewModel.class)
    public abstract ViewModel bindFourthViewModel(OnboardingViewModel myViewModel);

}
