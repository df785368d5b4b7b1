/*
 * Injects an InheritanceActivity with bindings from PhotoDetailViewModelModule; create takes the
 * activity and binds it as an instance available to those bindings.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.InheritanceActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PhotoDetailViewModelModule.class})
public interface InheritanceActivitySubcomponent extends AndroidInjector<InheritanceActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<InheritanceActivity> {
        @Override
        public abstract InheritanceActivitySubcomponent create(@BindsInstance InheritanceActivity activity);
    }

}
