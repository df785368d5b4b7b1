/*
 * Supplies SlideMenuService by calling ServiceModule.provideSlideMenuService and refusing a null
 * result.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.SlideMenuService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SlideMenuServiceFactory implements Factory<SlideMenuService> {
    private final ServiceModule module;

    public SlideMenuServiceFactory(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    public static SlideMenuServiceFactory create(ServiceModule serviceModule) {
        return new SlideMenuServiceFactory(serviceModule);
    }

    /**
     * Static, so the provision can run with only a module in hand.
     */
    public static SlideMenuService proxyProvideSlideMenuService(ServiceModule serviceModule) {
        SlideMenuService provideSlideMenuService = serviceModule.provideSlideMenuService();
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(provideSlideMenuService, "Cannot return null from a non-@Nullable @Provides method");
        return provideSlideMenuService;
    }

    @Override
    public SlideMenuService get() {
        // Each get() reruns the module method, which goes through createService with the module's
        // base URL.
        return proxyProvideSlideMenuService(this.module);
    }
}
