/*
 * Injects a SubscribeMemberFragment using only inherited bindings, as no modules are listed;
 * create receives the fragment and binds it as an instance.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.SubscribeMemberFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SubscribeMemberFragmentSubcomponent extends AndroidInjector<SubscribeMemberFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SubscribeMemberFragment> {

        // テンプレ
        @Override
        public abstract SubscribeMemberFragmentSubcomponent create(@BindsInstance SubscribeMemberFragment fragment);
    }
}
