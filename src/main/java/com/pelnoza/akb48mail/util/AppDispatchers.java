/*
 * Holds one shared pair of coroutine contexts behind a lazily created singleton: the main-thread
 * dispatcher and the IO dispatcher. Callers go through Companion.getOrCreate, which builds the
 * instance on first use and returns the stored object after that.
 */
package com.pelnoza.akb48mail.util;

import kotlinx.coroutines.Dispatchers;

public class AppDispatchers {
    /**
     * Volatile so a thread that reads it outside the lock sees a fully built instance.
     */
    private static volatile AppDispatchers instance;
    public static final Companion Companion = new Companion();
    private final kotlin.coroutines.CoroutineContext primaryContext = Dispatchers.getMain();
    private final kotlin.coroutines.CoroutineContext secondaryContext = Dispatchers.getIO();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Double-checked creation: the unlocked read serves the common case. The second read
         * inside the lock stops two threads that both saw null from creating two instances.
         */
        public final AppDispatchers getOrCreate() {
            AppDispatchers appDispatchers = AppDispatchers.getInstance();
            if (appDispatchers != null) {
                return appDispatchers;
            }
            synchronized (this) {
                appDispatchers = AppDispatchers.getInstance();
                if (appDispatchers == null) {
                    appDispatchers = new AppDispatchers();
                    AppDispatchers.setInstance(appDispatchers);
                }
            }
            return appDispatchers;
        }
    }

    public static final AppDispatchers getInstance() {
        return instance;
    }

    /**
     * Public, so a caller can replace the shared instance; getOrCreate returns whatever is stored
     * here.
     */
    public static final void setInstance(AppDispatchers appDispatchers) {
        instance = appDispatchers;
    }

    /**
     * Background work runs on Dispatchers.IO.
     */
    public kotlin.coroutines.CoroutineContext getBackground() {
        return this.secondaryContext;
    }

    public kotlin.coroutines.CoroutineContext getMain() {
        return this.primaryContext;
    }
}
