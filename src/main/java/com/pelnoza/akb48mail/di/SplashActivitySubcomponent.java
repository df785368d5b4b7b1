/*
 * Dagger subcomponent that member-injects a SplashActivity, with the activity bound by its
 * factory.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.SplashActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Adds the SignUpViewModel map entry, the same module UserInfoActivitySubcomponent installs.
 */
@Subcomponent(modules = {
    SharedViewModelModule.class
})
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<SplashActivity> {

    @Override
    SplashActivitySubcomponent create(@BindsInstance SplashActivity activity);
  }
}
