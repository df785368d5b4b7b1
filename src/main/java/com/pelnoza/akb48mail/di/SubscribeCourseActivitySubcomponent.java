/*
 * Dagger subcomponent that member-injects a SubscribeCourseActivity, with the activity bound by
 * its factory.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.SubscribeCourseActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The activity's graph adds only the bindings of ViewModelModule to those inherited from the
 * parent graph.
 */
@Subcomponent(modules = ViewModelModule.class)
public interface SubscribeCourseActivitySubcomponent extends AndroidInjector<SubscribeCourseActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<SubscribeCourseActivity> {

    @Override
    SubscribeCourseActivitySubcomponent create(@BindsInstance SubscribeCourseActivity activity);
  }
}
