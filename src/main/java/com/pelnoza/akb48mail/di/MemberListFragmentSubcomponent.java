/*
 * Injects a MemberListFragment from the parent's bindings only, since no modules are installed;
 * create receives the fragment and binds it as an instance.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.customize.MemberListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MemberListFragmentSubcomponent extends AndroidInjector<MemberListFragment> {

    /** これのテンプレを持ってこればOK */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<MemberListFragment> {
        @Override
        public abstract MemberListFragmentSubcomponent create(@BindsInstance MemberListFragment fragment);
    }

}
