package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.MainViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainViewModelModule {

  /**
   * Any graph installing this module gets MainViewModel for a ViewModel request.
   */
  @Binds
  public abstract ViewModel bindMainViewModel(MainViewModel mainViewModel);
}
