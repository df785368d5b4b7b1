/*
 * Makes every request for ViewModelProvider.Factory receive MapViewModelFactory, which the graph
 * must itself be able to build.
 */
package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModelProvider;

import com.pelnoza.akb48mail.viewmodel.MapViewModelFactory;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ViewModelFactoryModule {

  @Binds
  public abstract ViewModelProvider.Factory bindViewModelFactory(MapViewModelFactory viewModelFactory);
}
