/*
 * Injects a MailDetailActivity using MultiViewModelModule's bindings plus inherited ones; create
 * takes the activity and binds it as an instance inside the subcomponent.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.MailDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {MultiViewModelModule.class})
public interface MailDetailActivitySubcomponent extends AndroidInjector<MailDetailActivity>  {

    /** これのテンプレを持ってこればOK */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<MailDetailActivity> {
        @Override
        public abstract MailDetailActivitySubcomponent create(@BindsInstance MailDetailActivity activity);
    }

}
