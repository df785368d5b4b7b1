/*
 * Puts six entries into the multibound ViewModel map, each keyed by its own class, for use by
 * MainActivitySubcomponent alongside MultiViewModelModule.
 */
package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.AllPhotosViewModel;
import com.pelnoza.akb48mail.viewmodel.AlbumListViewModel;
import com.pelnoza.akb48mail.viewmodel.InboxViewModel;
import com.pelnoza.akb48mail.viewmodel.InitViewModel;
import com.pelnoza.akb48mail.viewmodel.MainViewModel;
import com.pelnoza.akb48mail.viewmodel.PurchaseViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelBindingModule2 {

  @Binds
  @IntoMap
  @ViewModelKey(AlbumListViewModel.class)
  public abstract ViewModel bindFirstViewModel(AlbumListViewModel albumListViewModel);

  /**
   * MainViewModel is also keyed in MainViewModelModule, so a graph installing both modules has a
   * duplicate key and fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ViewModelKey(MainViewModel.class)
  public abstract ViewModel bindSecondViewModel(MainViewModel mainViewModel);

  /**
   * PurchaseViewModel is also keyed in CommonViewModelModule, and the same duplicate-key rule
   * applies to those two modules.
   */
  @Binds
  @IntoMap
  @ViewModelKey(PurchaseViewModel.class)
  public abstract ViewModel bindThirdViewModel(PurchaseViewModel purchaseViewModel);

  @Binds
  @IntoMap
  @ViewModelKey(InboxViewModel.class)
  public abstract ViewModel bindFourthViewModel(InboxViewModel inboxViewModel);

  @Binds
  @IntoMap
  @ViewModelKey(AllPhotosViewModel.class)
  public abstract ViewModel bindFifthViewModel(AllPhotosViewModel allPhotosViewModel);

  @Binds
  @IntoMap
  @ViewModelKey(InitViewModel.class)
  public abstract ViewModel bindSixthViewModel(InitViewModel initViewModel);
}
