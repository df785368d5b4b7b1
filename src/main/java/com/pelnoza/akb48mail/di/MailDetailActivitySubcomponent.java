package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.MailDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects MailDetailActivity using MultiViewModelModule, with the activity bound as an instance at
 * creation.
 */
@Subcomponent(modules = {MultiViewModelModule.class})
public interface MailDetailActivitySubcomponent extends AndroidInjector<MailDetailActivity>  {

    /** これのテンプレを持ってこればOK */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory {
        @Override
        public abstract AndroidInjector create(@BindsInstance Object activity);
    }

}
