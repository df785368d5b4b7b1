package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.SettingViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Makes SettingViewModel the implementation injected wherever this module supplies ViewModel.
 */
@Module
public abstract class PhotoViewModelModule {
    @Binds
    public abstract ViewModel bindPhotoViewModel(SettingViewModel settingViewModel);
}
