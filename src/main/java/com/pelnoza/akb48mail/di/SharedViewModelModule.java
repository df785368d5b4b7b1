package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.SignUpViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class SharedViewModelModule {
    /**
     * Puts SignUpViewModel into the view model map for both the Splash and UserInfo activity subcomponents.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SignUpViewModel.class)
    public abstract ViewModel bindSharedViewModel(SignUpViewModel signUpViewModel);
}
