/*
 * Dagger subcomponent that member-injects a WebViewActivity, created by a factory that binds the
 * activity instance.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.WebViewActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Lists no modules, so every dependency of the activity must come from the parent graph.
 */
@Subcomponent
public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<WebViewActivity> {

    @Override
    WebViewActivitySubcomponent create(@BindsInstance WebViewActivity activity);
  }
}
