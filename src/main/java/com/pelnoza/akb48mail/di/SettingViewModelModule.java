package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.CustomizedMemberViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class SettingViewModelModule {

  /**
   * Any graph installing this module has CustomizedMemberViewModel in its view model map.
   */
  @Binds
  @IntoMap
  @ViewModelKey(CustomizedMemberViewModel.class)
  public  abstract ViewModel bindSettingViewModel(CustomizedMemberViewModel customizedMemberViewModel);
}
