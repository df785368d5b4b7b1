/*
 * Supplies CustomizedMemberService by running ServiceModule.provideCustomizedMemberService, which
 * goes through createService with the module's base URL, and refuses a null result.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.CustomizedMemberService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomizedMemberServiceFactory implements Factory<CustomizedMemberService> {
    private final ServiceModule module;

    public CustomizedMemberServiceFactory(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    public static CustomizedMemberServiceFactory create(ServiceModule serviceModule) {
        return new CustomizedMemberServiceFactory(serviceModule);
    }

    public static CustomizedMemberService proxyProvideCustomizedMemberService(ServiceModule serviceModule) {
        CustomizedMemberService provideCustomizedMemberService = serviceModule.provideCustomizedMemberService();
        // Throws NullPointerException with this message when the module returns null.
        Preconditions.checkNotNull(provideCustomizedMemberService, "Cannot return null from a non-@Nullable @Provides method");
        return provideCustomizedMemberService;
    }

    @Override
    public CustomizedMemberService get() {
        // Only the module is needed, and each call repeats the module call instead of returning a
        // stored instance.
        return proxyProvideCustomizedMemberService(this.module);
    }
}
