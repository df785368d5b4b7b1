/*
 * Subcomponent that injects a NavigationDrawerFragment. create receives the fragment and binds it
 * as an instance, which makes it available to bindings inside this subcomponent.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.NavigationDrawerFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface NavigationDrawerSubcomponent extends AndroidInjector<NavigationDrawerFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<NavigationDrawerFragment> {
        @Override
        NavigationDrawerSubcomponent create(@BindsInstance NavigationDrawerFragment obj);
    }
}
