/*
 * Dagger subcomponent that member-injects a ReceptionFragment, created by a factory that binds the
 * fragment instance.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.ReceptionFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Lists no modules, so every dependency of the fragment must come from the parent graph.
 */
@Subcomponent
public interface ScreenFragmentSubcomponent extends AndroidInjector<ReceptionFragment> {

  @Subcomponent.Factory
  interface SubcomponentBuilder extends AndroidInjector.Factory<ReceptionFragment> {

    @Override
    ScreenFragmentSubcomponent create(@BindsInstance ReceptionFragment fragment);
  }
}
