package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.SignUpViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SharedViewModelModule {
    /**
     * Binds ViewModel to SignUpViewModel for both the Splash and UserInfo activity subcomponents.
     */
    @Binds
    public abstract ViewModel bindSharedViewModel(SignUpViewModel signUpViewModel);
}
