package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.LoginViewModel;
import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel;
import com.pelnoza.akb48mail.viewmodel.PurchaseViewModel;
import com.pelnoza.akb48mail.viewmodel.SignUpViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the purchase, login, sign-up and onboarding view models to the ViewModel type.
 */
@Module
public abstract class ViewModelBindingModuleTwo {

    /**
     * Exposes PurchaseViewModel wherever a ViewModel is requested.
     */
    @Binds
    public abstract ViewModel bindFirstViewModel(PurchaseViewModel myViewModel);

    @Binds
    public abstract ViewModel bindSecondViewModel(LoginViewModel myViewModel);

    @Binds
    public abstract ViewModel bindThirdViewModel(SignUpViewModel myViewModel);

    @Binds
    public abstract ViewModel bindFourthViewModel(OnboardingViewModel myViewModel);

}
