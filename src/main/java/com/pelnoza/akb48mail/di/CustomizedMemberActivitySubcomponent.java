/*
 * Injects a CustomizedMemberActivity. It installs ViewModelBindingModule, which maps
 * CustomizedMemberViewModel and MemberViewModel by class, and create binds the activity instance
 * passed by the caller.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.CustomizedMemberActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ViewModelBindingModule.class})
public interface CustomizedMemberActivitySubcomponent extends AndroidInjector<CustomizedMemberActivity> {

    /** これのテンプレを持ってこればOK */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<CustomizedMemberActivity> {
        @Override
        public abstract CustomizedMemberActivitySubcomponent create(@BindsInstance CustomizedMemberActivity activity);
    }

}
