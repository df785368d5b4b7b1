package com.pelnoza.akb48mail.util;

/**
 * Always returns "SingleLiveEvent", which SingleLiveEvent uses as its debug log tag.
 */
final class TagProvider extends f.y.d.l<String> implements f.y.c.a<String> {
    public static final TagProvider INSTANCE = new TagProvider();

    TagProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return SingleLiveEvent.class.getSimpleName();
    }
}
