/*
 * Dagger subcomponent that member-injects a SignUpFragment, created by a factory that binds the
 * fragment instance.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.SignUpFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Lists no modules, so every dependency of the fragment must come from the parent graph.
 */
@Subcomponent
public interface FeedFragmentSubcomponent extends AndroidInjector<SignUpFragment> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<SignUpFragment> {

    @Override
    FeedFragmentSubcomponent create(@BindsInstance SignUpFragment fragment);
  }
}
