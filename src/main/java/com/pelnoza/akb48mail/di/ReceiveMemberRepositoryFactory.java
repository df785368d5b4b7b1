/*
 * Dagger provider that builds a ReceiveMemberRepository by passing a ReceiveMemberService, taken
 * from a second provider, to the ServiceModule instance. The static method does the same work
 * without the Provider wrapper.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.ReceiveMemberService;
import com.pelnoza.akb48mail.repository.ReceiveMemberRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveMemberRepositoryFactory implements Factory<ReceiveMemberRepository> {
  private final ServiceModule component;

  private final Provider<ReceiveMemberService> receiveMemberServiceProvider;

  public ReceiveMemberRepositoryFactory(ServiceModule component,
      Provider<ReceiveMemberService> receiveMemberServiceProvider) {
    this.component = component;
    this.receiveMemberServiceProvider = receiveMemberServiceProvider;
  }

  public static ReceiveMemberRepositoryFactory create(ServiceModule component,
      Provider<ReceiveMemberService> receiveMemberServiceProvider) {
    return new ReceiveMemberRepositoryFactory(component, receiveMemberServiceProvider);
  }

  public static ReceiveMemberRepository provideReceiveMemberRepository(ServiceModule instance,
      ReceiveMemberService receiveMemberService) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // no null repository reaches the graph.
    return Preconditions.checkNotNull(instance.provideReceiveMemberRepository(receiveMemberService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReceiveMemberRepository get() {
    // The service is pulled before the module call, and again on each call, since nothing is
    // stored between calls.
    return provideReceiveMemberRepository(component, receiveMemberServiceProvider.get());
  }
}
