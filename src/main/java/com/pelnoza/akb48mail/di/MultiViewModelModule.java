/*
 * Puts three entries into the multibound ViewModel map, each keyed by its own class for lookup by
 * class.
 */
package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.MailListViewModel;
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel2;
import com.pelnoza.akb48mail.viewmodel.UserHeaderViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class MultiViewModelModule {

  @Binds
  @IntoMap
  @ViewModelKey(MailListViewModel.class)
  public abstract ViewModel bindFirstViewModel(MailListViewModel mailListViewModel);

  /**
   * PhotoViewModel2 is also keyed in CommonViewModelModule, so a graph that installs both modules
   * has a duplicate key and fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ViewModelKey(PhotoViewModel2.class)
  public abstract ViewModel bindSecondViewModel(PhotoViewModel2 photoViewModel2);

  @Binds
  @IntoMap
  @ViewModelKey(UserHeaderViewModel.class)
  public abstract ViewModel bindThirdViewModel(UserHeaderViewModel userHeaderViewModel);
}
