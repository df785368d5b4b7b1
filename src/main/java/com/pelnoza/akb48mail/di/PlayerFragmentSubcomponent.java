/*
 * Dagger subcomponent that member-injects an InboxFragment, created by a factory that binds the
 * fragment instance.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.InboxFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Lists no modules, so every dependency of the fragment must come from the parent graph.
 */
@Subcomponent
public interface PlayerFragmentSubcomponent extends AndroidInjector<InboxFragment> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<InboxFragment> {

    @Override
    PlayerFragmentSubcomponent create(@BindsInstance InboxFragment inboxFragment);
  }
}
