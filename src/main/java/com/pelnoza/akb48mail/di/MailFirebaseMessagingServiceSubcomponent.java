/*
 * Subcomponent for injecting MailFirebaseMessagingService. Its factory receives the service
 * instance and binds it with @BindsInstance, so bindings in this subcomponent may depend on it.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.service.MailFirebaseMessagingService;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MailFirebaseMessagingServiceSubcomponent extends AndroidInjector<MailFirebaseMessagingService> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<MailFirebaseMessagingService> {
        @Override
        MailFirebaseMessagingServiceSubcomponent create(@BindsInstance MailFirebaseMessagingService obj);
    }
}
