/*
 * Injects a DataRecoveryActivity with MainViewModelModule's bindings added to those inherited from
 * the parent; create takes the activity and binds it as an instance within the subcomponent.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.activity.DataRecoveryActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {MainViewModelModule.class})
public interface DataRecoveryActivitySubcomponent extends AndroidInjector<DataRecoveryActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<DataRecoveryActivity> {
        @Override
        public abstract DataRecoveryActivitySubcomponent create(@BindsInstance DataRecoveryActivity activity);
    }
}
