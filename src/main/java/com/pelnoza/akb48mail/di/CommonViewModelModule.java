/*
 * Puts three entries into the graph's multibound ViewModel map, each keyed by its own class so a
 * factory can look a view model up by class.
 */
package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.AlbumDetailViewModel;
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel2;
import com.pelnoza.akb48mail.viewmodel.PurchaseViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class CommonViewModelModule {

  @Binds
  @IntoMap
  @ViewModelKey(AlbumDetailViewModel.class)
  public abstract ViewModel bindFirstViewModel(AlbumDetailViewModel albumDetailViewModel);

  @Binds
  @IntoMap
  @ViewModelKey(PurchaseViewModel.class)
  public abstract ViewModel bindSecondViewModel(PurchaseViewModel purchaseViewModel);

  @Binds
  @IntoMap
  @ViewModelKey(PhotoViewModel2.class)
  public abstract ViewModel bindThirdViewModel(PhotoViewModel2 photoViewModel2);
}
