/*
 * Dagger subcomponent that member-injects a MainActivity, with the activity bound by its factory
 * and view models supplied by two map modules.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.MainActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * These two modules use nine distinct ViewModelKey classes; a repeated key across installed
 * modules fails the Dagger build.
 */
@Subcomponent(modules = {
    ViewModelBindingModule2.class,
    MultiViewModelModule.class
})
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<MainActivity> {

    @Override
    MainActivitySubcomponent create(@BindsInstance MainActivity mainActivity);
  }
}
