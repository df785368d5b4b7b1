package com.pelnoza.akb48mail.di;

import androidx.lifecycle.e0;

import com.pelnoza.akb48mail.viewmodel.SettingViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Makes SettingViewModel the implementation injected wherever this module supplies e0.
 */
@Module
public abstract class PhotoViewModelModule {
    @Binds
    public abstract e0 bindPhotoViewModel(SettingViewModel settingViewModel);
}
