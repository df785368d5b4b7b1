package com.pelnoza.akb48mail.di;

import androidx.lifecycle.e0;

import com.pelnoza.akb48mail.viewmodel.PhotoDetailViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Makes PhotoDetailViewModel the implementation injected wherever this module supplies e0.
 */
@Module
public abstract class HomeViewModelModule {
    @Binds
    public abstract e0 bindHomeViewModel(PhotoDetailViewModel photoDetailViewModel);
}
