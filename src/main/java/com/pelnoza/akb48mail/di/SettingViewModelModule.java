package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.CustomizedMemberViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SettingViewModelModule {

  /**
   * Any graph installing this module gets CustomizedMemberViewModel for a ViewModel request.
   */
  @Binds
  public  abstract ViewModel bindSettingViewModel(CustomizedMemberViewModel customizedMemberViewModel);
}
