/*
 * Callback that does nothing and returns Unit. loadCountries passes its single INSTANCE when
 * nothing needs to run after the country list loads.
 */
package com.pelnoza.akb48mail.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 何もしないコールバック
 */
final class NoOpCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    NoOpCallback() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        // do nothing.
        return Unit.INSTANCE;
    }
}
