/*
 * Subcomponent without modules that injects an InheritanceDialogFragment from inherited bindings;
 * create binds the fragment passed in as an instance the graph can supply.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.InheritanceDialogFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InheritanceDialogFragmentSubcomponent extends AndroidInjector<InheritanceDialogFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<InheritanceDialogFragment> {
        @Override
        public abstract InheritanceDialogFragmentSubcomponent create(@BindsInstance InheritanceDialogFragment fragment);
    }

}
