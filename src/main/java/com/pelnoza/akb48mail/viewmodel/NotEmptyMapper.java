/*
 * Transformation that yields true for a non-empty SubscribeCourse list and false for an empty one.
 * A null list would throw.
 */
package com.pelnoza.akb48mail.viewmodel;

import java.util.List;

public final class NotEmptyMapper<I, O> implements androidx.arch.core.util.Function<List<SubscribeCourse>, Boolean> {

    @Override
    public final Boolean apply(List<SubscribeCourse> it) {
        return !it.isEmpty();
    }

}
