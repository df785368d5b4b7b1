/*
 * Dagger provider that builds a ReceiptRepository by passing a ReceiptService, taken from a second
 * provider, to the ServiceModule instance. The static method does the same work for callers that
 * already hold a service.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.ReceiptService;
import com.pelnoza.akb48mail.repository.ReceiptRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptRepositoryFactory implements Factory<ReceiptRepository> {
  private final ServiceModule component;

  private final Provider<ReceiptService> receiptServiceProvider;

  public ReceiptRepositoryFactory(ServiceModule component,
      Provider<ReceiptService> receiptServiceProvider) {
    this.component = component;
    this.receiptServiceProvider = receiptServiceProvider;
  }

  public static ReceiptRepositoryFactory create(ServiceModule component,
      Provider<ReceiptService> receiptServiceProvider) {
    return new ReceiptRepositoryFactory(component, receiptServiceProvider);
  }

  public static ReceiptRepository provideReceiptRepository(ServiceModule instance,
      ReceiptService receiptService) {
    // A null repository from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideReceiptRepository(receiptService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReceiptRepository get() {
    // The service is fetched first, and on every call, because this class keeps no result.
    return provideReceiptRepository(component, receiptServiceProvider.get());
  }
}
