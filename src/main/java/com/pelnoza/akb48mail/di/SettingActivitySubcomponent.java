/*
 * Dagger subcomponent that member-injects a SettingActivity, with the activity bound by its
 * factory.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.SettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The activity's graph adds only the bindings of PhotoViewModelModule to those of the parent.
 */
@Subcomponent(modules = {
    PhotoViewModelModule.class
})
public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<SettingActivity> {

    @Override
    SettingActivitySubcomponent create(@BindsInstance SettingActivity activity);
  }
}
