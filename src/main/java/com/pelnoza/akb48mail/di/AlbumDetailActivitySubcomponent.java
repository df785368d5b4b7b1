/*
 * Dagger subcomponent that injects an AlbumDetailActivity using bindings from
 * CommonViewModelModule; create receives the activity and binds it as an instance those bindings
 * may depend on.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.AlbumDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {CommonViewModelModule.class})
public interface AlbumDetailActivitySubcomponent extends AndroidInjector<AlbumDetailActivity> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<AlbumDetailActivity> {
        @Override
        public abstract AlbumDetailActivitySubcomponent create(@BindsInstance AlbumDetailActivity activity);
    }
}
