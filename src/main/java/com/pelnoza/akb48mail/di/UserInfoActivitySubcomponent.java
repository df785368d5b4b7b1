/*
 * Dagger subcomponent that member-injects a UserInfoActivity, with the activity bound by its
 * factory.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.UserInfoActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Adds the SignUpViewModel map entry, the same module SplashActivitySubcomponent installs.
 */
@Subcomponent(modules = {
    SharedViewModelModule.class
})
public interface UserInfoActivitySubcomponent extends AndroidInjector<UserInfoActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<UserInfoActivity> {

    @Override
    UserInfoActivitySubcomponent create(@BindsInstance UserInfoActivity activity);
  }
}
