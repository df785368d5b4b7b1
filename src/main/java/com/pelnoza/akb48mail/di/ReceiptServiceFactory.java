/*
 * Dagger provider that gets a ReceiptService from the ServiceModule instance, calling the module
 * again on each get().
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.ReceiptService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptServiceFactory implements Factory<ReceiptService> {
  private final ServiceModule component;

  public ReceiptServiceFactory(ServiceModule component) {
    this.component = component;
  }

  public static ReceiptServiceFactory create(ServiceModule component) {
    return new ReceiptServiceFactory(component);
  }

  public static ReceiptService provideReceiptService(ServiceModule instance) {
    // A null from the module throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideReceiptService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReceiptService get() {
    return provideReceiptService(component);
  }
}
