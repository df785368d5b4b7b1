package com.pelnoza.akb48mail.binding;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ObservableValue<T> extends ObservableField<T> {

    /**
     * The dependency array is copied before it reaches the superclass, so later changes to the
     * caller's array are not seen.
     */
    public ObservableValue(T init, Observable... fields) {
        super(Arrays.copyOf(fields, fields.length));
        set(init);
    }

    @Override
    public T get() {
        // set accepts null, but the next get then throws NullPointerException. This includes a
        // null init.
        T value = super.get();
        if (value == null) {
            Intrinsics.throwNpe();
        }
        return value;
    }

    @Override
    public void set(T value) {
        super.set(value);
    }
}
