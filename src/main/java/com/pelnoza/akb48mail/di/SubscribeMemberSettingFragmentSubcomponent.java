/*
 * Injects a SubscribeMemberSettingFragment from the parent's bindings alone, with no modules
 * installed; create binds the passed fragment as an instance the subcomponent can supply.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.SubscribeMemberSettingFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SubscribeMemberSettingFragmentSubcomponent extends AndroidInjector<SubscribeMemberSettingFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SubscribeMemberSettingFragment> {

        // テンプレ
        @Override
        public abstract SubscribeMemberSettingFragmentSubcomponent create(@BindsInstance SubscribeMemberSettingFragment fragment);
    }
}
