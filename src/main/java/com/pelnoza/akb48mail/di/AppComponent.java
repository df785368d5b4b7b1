/*
 * Root injector for App, assembled from the listed modules and scoped @Singleton.
 */
package com.pelnoza.akb48mail.di;

import android.app.Application;

import com.pelnoza.akb48mail.App;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppProvidersModule.class, ServiceModule.class, AppModule.class, ViewModelFactoryModule.class, EmptyModule.class, RepositoryBindingModule.class})
public interface AppComponent extends AndroidInjector<App> {

    @Component.Factory
    public interface Factory {
        /**
         * The application is bound as an instance so that providers can take Application.
         * ServiceModule must be passed in because its only constructor needs a base URL argument.
         */
        AppComponent create(@BindsInstance Application application, ServiceModule serviceModule);
    }
}
