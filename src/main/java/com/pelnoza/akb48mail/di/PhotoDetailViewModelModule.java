/*
 * Adds a single map entry keyed by InheritanceViewModel to whichever graph installs this module,
 * for lookup by class.
 */
package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.InheritanceViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class PhotoDetailViewModelModule {

  /**
   * The view model map here holds the injected InheritanceViewModel.
   */
  @Binds
  @IntoMap
  @ViewModelKey(InheritanceViewModel.class)
  public abstract ViewModel bindPhotoDetailViewModel(InheritanceViewModel inheritanceViewModel);
}
