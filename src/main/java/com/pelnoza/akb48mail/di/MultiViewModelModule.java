package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.MailListViewModel;
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel2;
import com.pelnoza.akb48mail.viewmodel.UserHeaderViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Three ViewModel bindings, installed by MainActivitySubcomponent. CommonViewModelModule also
 * binds PhotoViewModel2.
 */
@Module
public abstract class MultiViewModelModule {

  @Binds
  public abstract ViewModel bindFirstViewModel(MailListViewModel mailListViewModel);

  @Binds
  public abstract ViewModel bindSecondViewModel(PhotoViewModel2 photoViewModel2);

  @Binds
  public abstract ViewModel bindThirdViewModel(UserHeaderViewModel userHeaderViewModel);
}
