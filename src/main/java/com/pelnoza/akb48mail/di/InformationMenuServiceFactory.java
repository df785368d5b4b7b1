/*
 * Supplies InformationMenuService by delegating to ServiceModule.provideInformationMenuService and
 * rejecting a null return.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.InformationMenuService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InformationMenuServiceFactory implements Factory<InformationMenuService> {
    private final ServiceModule module;

    public InformationMenuServiceFactory(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    public static InformationMenuServiceFactory create(ServiceModule serviceModule) {
        return new InformationMenuServiceFactory(serviceModule);
    }

    /**
     * Static form of the provision: it takes the module explicitly, so it runs without a factory
     * instance.
     */
    public static InformationMenuService proxyProvideInformationMenuService(ServiceModule serviceModule) {
        InformationMenuService provideInformationMenuService = serviceModule.provideInformationMenuService();
        Preconditions.checkNotNull(provideInformationMenuService, "Cannot return null from a non-@Nullable @Provides method");
        return provideInformationMenuService;
    }

    @Override
    public InformationMenuService get() {
        // Nothing is stored here; each call goes back to the module, which calls createService
        // again.
        return proxyProvideInformationMenuService(this.module);
    }
}
