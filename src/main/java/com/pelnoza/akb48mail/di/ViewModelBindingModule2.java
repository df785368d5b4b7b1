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

/**
 * Six ViewModel bindings, installed by MainActivitySubcomponent.
 */
@Module
public abstract class ViewModelBindingModule2 {

  @Binds
  public abstract ViewModel bindFirstViewModel(AlbumListViewModel albumListViewModel);

  /**
   * MainViewModelModule also binds MainViewModel, and CommonViewModelModule also binds
   * PurchaseViewModel.
   */
  @Binds
  public abstract ViewModel bindSecondViewModel(MainViewModel mainViewModel);

  @Binds
  public abstract ViewModel bindThirdViewModel(PurchaseViewModel purchaseViewModel);

  @Binds
  public abstract ViewModel bindFourthViewModel(InboxViewModel inboxViewModel);

  @Binds
  public abstract ViewModel bindFifthViewModel(AllPhotosViewModel allPhotosViewModel);

  @Binds
  public abstract ViewModel bindSixthViewModel(InitViewModel initViewModel);
}
