/*
 * Dagger subcomponent that member-injects a PhotoDetailActivity, with the activity bound by its
 * factory.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.PhotoDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The activity's graph adds only the bindings of HomeViewModelModule on top of what the parent
 * graph provides.
 */
@Subcomponent(modules = {
    HomeViewModelModule.class
})
public interface PhotoDetailActivitySubcomponent extends AndroidInjector<PhotoDetailActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<PhotoDetailActivity> {

    @Override
    PhotoDetailActivitySubcomponent create(@BindsInstance PhotoDetailActivity activity);
  }
}
