/*
 * Injects a GroupMemberListFragment using only bindings inherited from the enclosing component,
 * because the annotation lists no modules; the inject method of the subcomponent that create
 * returns fills the fragment's @Inject members.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.fragment.GroupMemberListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Fragmentでの依存を注入するため、FragmentのサブコンポーネントをDaggerの{@link Subcomponent}として定義<br>
 * ・@Subcomponent.Factoryは、サブコンポーネントの作成者に利用される。また、@BindsInstanceは作成時に渡されるオブジェクトであることを通知する。<br>
 */
@Subcomponent
public interface GroupMemberListFragmentSubcomponent extends AndroidInjector<GroupMemberListFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<GroupMemberListFragment> {

        // テンプレ
        @Override
        public abstract GroupMemberListFragmentSubcomponent create(@BindsInstance GroupMemberListFragment fragment);
    }
}
