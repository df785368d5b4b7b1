package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.MainViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class MainViewModelModule {

  /**
   * Any graph installing this module has MainViewModel in its view model map.
   */
  @Binds
  @IntoMap
  @ViewModelKey(MainViewModel.class)
  public abstract ViewModel bindMainViewModel(MainViewModel mainViewModel);
}
