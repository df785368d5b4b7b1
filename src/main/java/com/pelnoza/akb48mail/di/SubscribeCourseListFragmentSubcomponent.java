/*
 * Injects a SubscribeCourseListFragment from inherited bindings only, with no modules installed;
 * create binds the given fragment as an instance available inside the subcomponent.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.SubscribeCourseListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SubscribeCourseListFragmentSubcomponent extends AndroidInjector<SubscribeCourseListFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SubscribeCourseListFragment> {

        // テンプレ
        @Override
        public abstract SubscribeCourseListFragmentSubcomponent create(@BindsInstance SubscribeCourseListFragment fragment);
    }
}
