/*
 * Dagger provider that gets a ReceiveMemberService from the ServiceModule instance, calling the
 * module anew on every get().
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.ReceiveMemberService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveMemberServiceFactory implements Factory<ReceiveMemberService> {
  private final ServiceModule component;

  public ReceiveMemberServiceFactory(ServiceModule component) {
    this.component = component;
  }

  public static ReceiveMemberServiceFactory create(ServiceModule component) {
    return new ReceiveMemberServiceFactory(component);
  }

  public static ReceiveMemberService provideReceiveMemberService(ServiceModule instance) {
    // A null from the module throws a NullPointerException carrying this message rather than being
    // handed on.
    return Preconditions.checkNotNull(instance.provideReceiveMemberService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReceiveMemberService get() {
    return provideReceiveMemberService(component);
  }
}
