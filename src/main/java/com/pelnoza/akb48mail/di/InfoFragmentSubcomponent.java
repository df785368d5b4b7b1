/*
 * Dagger subcomponent that member-injects a MailDetailFragment, created by a factory that binds
 * the fragment instance.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.MailDetailFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Lists no modules, so every dependency of the fragment must come from the parent graph.
 */
@Subcomponent
public interface InfoFragmentSubcomponent extends AndroidInjector<MailDetailFragment> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<MailDetailFragment> {

    @Override
    InfoFragmentSubcomponent create(@BindsInstance MailDetailFragment fragment);
  }
}
