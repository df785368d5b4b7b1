/*
 * Subcomponent that injects a BillingFragment. The factory binds the fragment instance passed to
 * create, so the subcomponent's bindings can use it.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.BillingFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MailFragmentSubcomponent extends AndroidInjector<BillingFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<BillingFragment> {
        @Override
        MailFragmentSubcomponent create(@BindsInstance BillingFragment obj);
    }
}
