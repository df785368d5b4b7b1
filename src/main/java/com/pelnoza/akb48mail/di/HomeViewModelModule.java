package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.PhotoDetailViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * Puts PhotoDetailViewModel into the view model map under its class.
 */
@Module
public abstract class HomeViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(PhotoDetailViewModel.class)
    public abstract ViewModel bindHomeViewModel(PhotoDetailViewModel photoDetailViewModel);
}
