package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.PhotoDetailViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Makes PhotoDetailViewModel the implementation injected wherever this module supplies ViewModel.
 */
@Module
public abstract class HomeViewModelModule {
    @Binds
    public abstract ViewModel bindHomeViewModel(PhotoDetailViewModel photoDetailViewModel);
}
