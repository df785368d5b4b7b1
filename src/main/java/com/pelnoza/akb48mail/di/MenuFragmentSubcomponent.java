/*
 * Dagger subcomponent that member-injects a PhotosFragment, created by a factory that binds the
 * fragment instance.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.photo.PhotosFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Lists no modules, so every dependency of the fragment must come from the parent graph.
 */
@Subcomponent
public interface MenuFragmentSubcomponent extends AndroidInjector<PhotosFragment> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<PhotosFragment> {

    @Override
    MenuFragmentSubcomponent create(@BindsInstance PhotosFragment photosFragment);
  }
}
