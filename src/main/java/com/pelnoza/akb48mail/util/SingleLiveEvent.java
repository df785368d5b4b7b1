package com.pelnoza.akb48mail.util;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

// Delivers each new value to a single observer, at most once.
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * This supplies the log tag, which TagProvider gives as the simple class name.
     */
    private final kotlin.Lazy lazyTag = kotlin.LazyKt.lazy(TagProvider.INSTANCE);
    private final AtomicBoolean changed = new AtomicBoolean(false);

    private final String tag() {
        return (String) lazyTag.getValue();
    }

    public static final AtomicBoolean changedFlag(SingleLiveEvent singleLiveEvent) {
        return singleLiveEvent.changed;
    }

    @Override
    public void observe(androidx.lifecycle.LifecycleOwner owner, final Observer<? super T> observer) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // Only a warning is logged, and registration still proceeds. With several observers, only
        // the first wrapper to run for a value passes it on.
        if (hasActiveObservers()) {
            ErrorLogger.Logger logger = ErrorLogger.LOGGER;
            String tag = tag();
            Intrinsics.checkExpressionValueIsNotNull(tag, "TAG");
            logger.debug(tag, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T obj) {
                // The flag is swapped from true to false atomically, so each value set through setValue
                // reaches at most one observer. Observers added after delivery get nothing.
                if (SingleLiveEvent.changedFlag(SingleLiveEvent.this).compareAndSet(true, false)) {
                    observer.onChanged(obj);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The flag must be set before the superclass call, so the wrapper finds it true when the
        // value arrives.
        changed.set(true);
        super.setValue(value);
    }
}
