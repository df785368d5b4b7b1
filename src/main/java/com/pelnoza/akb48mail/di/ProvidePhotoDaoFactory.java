/*
 * Dagger factory for the PhotoTempDao. get resolves a MailDatabase from its provider and passes it
 * to AppProvidersModule.providePhotoTempDao, so each call asks the module again.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.db.MailDatabase;
import com.pelnoza.akb48mail.db.dao.PhotoTempDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePhotoDaoFactory implements Factory<PhotoTempDao> {
  private final AppProvidersModule module;

  private final Provider<MailDatabase> mailDatabaseProvider;

  public ProvidePhotoDaoFactory(AppProvidersModule module,
      Provider<MailDatabase> mailDatabaseProvider) {
    this.module = module;
    this.mailDatabaseProvider = mailDatabaseProvider;
  }

  @Override
  public PhotoTempDao get() {
    return providePhotoDao(module, mailDatabaseProvider.get());
  }

  public static ProvidePhotoDaoFactory create(AppProvidersModule module,
      Provider<MailDatabase> mailDatabaseProvider) {
    return new ProvidePhotoDaoFactory(module, mailDatabaseProvider);
  }

  public static PhotoTempDao providePhotoDao(AppProvidersModule instance, MailDatabase mailDatabase) {
    // Calls the module's providePhotoTempDao; a null return throws NullPointerException with this
    // message rather than reaching injection.
    return Preconditions.checkNotNull(instance.providePhotoTempDao(mailDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
