/*
 * Dagger subcomponent that member-injects a MailDetailFragment2, created by a factory that binds
 * the fragment instance.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.MailDetailFragment2;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Lists no modules, so every dependency of the fragment must come from the parent graph.
 */
@Subcomponent
public interface SettingsFragmentSubcomponent extends AndroidInjector<MailDetailFragment2> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<MailDetailFragment2> {

    @Override
    SettingsFragmentSubcomponent create(@BindsInstance MailDetailFragment2 mailDetailFragment2);
  }
}
