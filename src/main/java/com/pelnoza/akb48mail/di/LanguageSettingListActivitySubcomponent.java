/*
 * Injects a LanguageSettingListActivity with bindings from both SettingViewModelModule and
 * SharedViewModelModule; create binds the given activity so either module's bindings can depend on
 * it.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.LanguageSettingListActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SettingViewModelModule.class, SharedViewModelModule.class})
public interface LanguageSettingListActivitySubcomponent extends AndroidInjector<LanguageSettingListActivity> {

    /** これのテンプレを持ってこればOK */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<LanguageSettingListActivity> {
        @Override
        public abstract LanguageSettingListActivitySubcomponent create(@BindsInstance LanguageSettingListActivity activity);
    }

}
