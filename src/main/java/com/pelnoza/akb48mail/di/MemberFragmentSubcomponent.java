/*
 * Subcomponent with no modules that injects a MemberFragment from bindings inherited from its
 * parent; create binds the fragment instance given to it.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.customize.MemberFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MemberFragmentSubcomponent extends AndroidInjector<MemberFragment> {

    /** これのテンプレを持ってこればOK */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<MemberFragment> {
        @Override
        public abstract MemberFragmentSubcomponent create(@BindsInstance MemberFragment fragment);
    }

}
