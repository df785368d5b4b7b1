package com.pelnoza.akb48mail.binding;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ObservableValue<T> extends ObservableField<T> {

    /**
     * A change of any dependency is reported as a change of this value. The array is read once
     * here, so later changes to the caller's array are not seen.
     */
    public ObservableValue(T init, Observable... fields) {
        super(init);
        for (Observable field : Arrays.copyOf(fields, fields.length)) {
            field.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    notifyChange();
                }
            });
        }
    }

    public T getValue() {
        return get();
    }

    public void setValue(T value) {
        set(value);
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
