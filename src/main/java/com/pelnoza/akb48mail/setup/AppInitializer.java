package com.pelnoza.akb48mail.setup;

import android.app.Application;

import com.pelnoza.akb48mail.util.AppDispatchers;

/**
 * Start-up work that App runs in onCreate, after the component is built and before any screen or
 * service is injected.
 */
public final class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();

    private AppInitializer() {
    }

    public final void init(Application application) {
        // AppProvidersModule hands out AppDispatchers.getInstance(), so the shared instance has to
        // exist before the first repository is injected.
        AppDispatchers.Companion.getOrCreate();
    }
}
