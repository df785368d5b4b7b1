/*
 * Lazily supplies the simple class name of SingleLiveEvent, which that class uses as its log tag.
 */
package com.pelnoza.akb48mail.util;

final class TagProvider extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final TagProvider INSTANCE = new TagProvider();

    TagProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return SingleLiveEvent.class.getSimpleName();
    }
}
