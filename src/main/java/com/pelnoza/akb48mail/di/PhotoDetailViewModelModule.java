package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.InheritanceViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PhotoDetailViewModelModule {

  /**
   * A ViewModel request here resolves to the injected InheritanceViewModel.
   */
  @Binds
  public abstract ViewModel bindPhotoDetailViewModel(InheritanceViewModel inheritanceViewModel);
}
