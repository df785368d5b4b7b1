package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.PhotoPageFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for PhotoPageFragment. create binds the given instance into this subcomponent's graph.
 */
@Subcomponent
public interface InformationFragmentSubcomponent extends AndroidInjector<PhotoPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object obj);
    }
}
