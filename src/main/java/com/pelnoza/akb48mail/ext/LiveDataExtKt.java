/*
 * Registers a LiveData observer that only receives non-null values.
 */
package com.pelnoza.akb48mail.ext;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class LiveDataExtKt {

    /**
     * Observe LiveData directly with null check
     */
    public static final <T> void observeNotNull(LiveData<T> liveData, LifecycleOwner lifecycleOwner,
            Observer<T> observer) {
        // The wrapper, not the given observer, is what gets registered, so
        // removeObserver(observer) will not detach it. Null emissions are dropped silently.
        liveData.observe(lifecycleOwner, new Observer<T>() {
            @Override
            public final void onChanged(T value) {
                if (value != null) {
                    observer.onChanged(value);
                }
            }
        });
    }
}
