package com.pelnoza.akb48mail.util;

import androidx.lifecycle.w;
import androidx.lifecycle.x;

import java.util.concurrent.atomic.AtomicBoolean;

// Delivers each new value to a single observer, at most once.
public final class SingleLiveEvent<T> extends w<T> {
    /**
     * This supplies the log tag, which TagProvider gives as the simple class name.
     */
    private final f.f_2 lazyTag = f.g_2.a(TagProvider.INSTANCE);
    private final AtomicBoolean changed = new AtomicBoolean(false);

    private final String tag() {
        return (String) lazyTag.getValue();
    }

    public static final AtomicBoolean changedFlag(SingleLiveEvent singleLiveEvent) {
        return singleLiveEvent.changed;
    }

    @Override
    public void p(androidx.lifecycle.q owner, final x<? super T> observer) {
        f.y.d.k.c(owner, "owner");
        f.y.d.k.c(observer, "observer");
        // Only a warning is logged, and registration still proceeds. With several observers, only
        // the first wrapper to run for a value passes it on.
        if (o()) {
            ErrorLogger.Logger logger = ErrorLogger.LOGGER;
            String tag = tag();
            f.y.d.k.b(tag, "TAG");
            logger.debug(tag, "Multiple observers registered but only one will be notified of changes.");
        }
        super.p(owner, new x<T>() {
            @Override
            public final void d(T obj) {
                // The flag is swapped from true to false atomically, so each value set through y
                // reaches at most one observer. Observers added after delivery get nothing.
                if (SingleLiveEvent.changedFlag(SingleLiveEvent.this).compareAndSet(true, false)) {
                    observer.d(obj);
                }
            }
        });
    }

    @Override
    public void y(T value) {
        // The flag must be set before the superclass call, so the wrapper finds it true when the
        // value arrives.
        changed.set(true);
        super.y(value);
    }
}
