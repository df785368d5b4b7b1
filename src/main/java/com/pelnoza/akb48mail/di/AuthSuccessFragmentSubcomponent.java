/*
 * Injects an AuthSuccessFragment's members from inherited bindings alone, since no modules are
 * listed; create binds the passed fragment so it is itself available as a dependency inside the
 * subcomponent.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.AuthSuccessFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Fragmentの注入をするためにコンポーネント
 */
@Subcomponent
public interface AuthSuccessFragmentSubcomponent extends AndroidInjector<AuthSuccessFragment> {

    /** これのテンプレを持ってこればOK */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<AuthSuccessFragment> {
        @Override
        public abstract AuthSuccessFragmentSubcomponent create(@BindsInstance AuthSuccessFragment fragment);
    }

}
