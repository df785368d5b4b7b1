/*
 * Supplies app-wide singletons drawn from the bound Application: the application Context, the
 * MailDatabase and the DAOs read from it, a FirebaseAnalytics instance, a PhotoImageDownloader and
 * the shared AppDispatchers. The Context provider feeds both the analytics provider and the
 * downloader provider. Every DAO provider takes the MailDatabase from provideMailDatabase, so with
 * @Singleton scope all the DAOs come from one database instance within the component.
 */
package com.pelnoza.akb48mail.di;

import android.app.Application;
import android.content.Context;

import com.pelnoza.akb48mail.data.MailDatabaseProvider;
import com.pelnoza.akb48mail.db.MailDatabase;
import com.pelnoza.akb48mail.db.dao.CustomizedMemberDao;
import com.pelnoza.akb48mail.db.dao.MailDao;
import com.pelnoza.akb48mail.db.dao.MailResultDao;
import com.pelnoza.akb48mail.db.dao.PhotoTempDao;
import com.pelnoza.akb48mail.fragment.photo.PhotoImageDownloader;
import com.pelnoza.akb48mail.util.AppDispatchers;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class AppProvidersModule {
    @Provides
    @Singleton
    public final Context provideContext(Application application) {
        // Returns the application-level context, so holders of this singleton keep no
        // shorter-lived context alive.
        Context applicationContext = application.getApplicationContext();
        return applicationContext;
    }

    @Provides
    @Singleton
    public final AppDispatchers provideContextProviders() {
        return AppDispatchers.getInstance();
    }

    @Provides
    @Singleton
    public final CustomizedMemberDao provideCustomizedMemberDao(MailDatabase mailDatabase) {
        return mailDatabase.customizedMemberDao();
    }

    @Provides
    @Singleton
    public final FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        return instance;
    }

    @Provides
    @Singleton
    public final MailDao provideMailDao(MailDatabase mailDatabase) {
        return mailDatabase.mailDao();
    }

    @Provides
    @Singleton
    public final MailDatabase provideMailDatabase(Application application) {
        // Creation is left to MailDatabaseProvider; the DAO providers in this module take this
        // database as their input.
        return MailDatabaseProvider.Companion.getDatabase(application);
    }

    @Provides
    @Singleton
    public final MailResultDao provideMailResultDao(MailDatabase mailDatabase) {
        return mailDatabase.mailResultDao();
    }

    @Provides
    @Singleton
    public final PhotoImageDownloader provideFragmentHelper(Context context) {
        // The method is named provideFragmentHelper, but the binding is keyed on its return type,
        // PhotoImageDownloader, and not on the method name.
        return new PhotoImageDownloader(context);
    }

    @Provides
    @Singleton
    public final PhotoTempDao providePhotoTempDao(MailDatabase mailDatabase) {
        return mailDatabase.photoDao();
    }
}
