/*
 * Subcomponent that injects a PhotoPageFragment. Its factory takes the fragment instance and binds
 * it, so bindings inside the subcomponent can depend on that fragment.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.PhotoPageFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InformationFragmentSubcomponent extends AndroidInjector<PhotoPageFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<PhotoPageFragment> {
        @Override
        InformationFragmentSubcomponent create(@BindsInstance PhotoPageFragment obj);
    }
}
