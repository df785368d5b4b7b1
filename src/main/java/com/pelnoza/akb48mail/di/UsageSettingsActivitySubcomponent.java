/*
 * Dagger subcomponent that member-injects a UsageSettingsActivity, with the activity bound by its
 * factory.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.UsageSettingsActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The activity's graph adds only the bindings of ViewModelBindingModuleTwo to those inherited from
 * the parent graph.
 */
@Subcomponent(modules = {ViewModelBindingModuleTwo.class})
public interface UsageSettingsActivitySubcomponent extends AndroidInjector<UsageSettingsActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<UsageSettingsActivity> {

    @Override
    UsageSettingsActivitySubcomponent create(@BindsInstance UsageSettingsActivity usageSettingsActivity);
  }
}
