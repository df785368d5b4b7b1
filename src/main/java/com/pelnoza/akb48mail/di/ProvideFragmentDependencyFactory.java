/*
 * Dagger factory for a PhotoImageDownloader. get asks the Context provider for a value and passes
 * it to the AppProvidersModule's provideFragmentHelper, so every get call runs the module method
 * again. The static methods let callers build the factory, or produce a value, without an
 * instance.
 */
package com.pelnoza.akb48mail.di;

import android.content.Context;

import com.pelnoza.akb48mail.fragment.photo.PhotoImageDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFragmentDependencyFactory implements Factory<PhotoImageDownloader> {
  private final AppProvidersModule module;

  private final Provider<Context> contextProvider;

  public ProvideFragmentDependencyFactory(AppProvidersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoImageDownloader get() {
    return provideFragmentDependency(module, contextProvider.get());
  }

  public static ProvideFragmentDependencyFactory create(AppProvidersModule module,
      Provider<Context> contextProvider) {
    return new ProvideFragmentDependencyFactory(module, contextProvider);
  }

  public static PhotoImageDownloader provideFragmentDependency(AppProvidersModule instance,
      Context context) {
    // A null from the module method throws NullPointerException with this message here.
    return Preconditions.checkNotNull(instance.provideFragmentHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
