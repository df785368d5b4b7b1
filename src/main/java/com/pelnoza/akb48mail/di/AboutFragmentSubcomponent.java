/*
 * Dagger subcomponent that member-injects an AlbumFragment, built by a factory that binds the
 * fragment itself.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.AlbumFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Lists no modules, so the fragment's dependencies must resolve from the parent graph.
 */
@Subcomponent
public interface AboutFragmentSubcomponent extends AndroidInjector<AlbumFragment> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<AlbumFragment> {

    @Override
    AboutFragmentSubcomponent create(@BindsInstance AlbumFragment albumFragment);
  }
}
