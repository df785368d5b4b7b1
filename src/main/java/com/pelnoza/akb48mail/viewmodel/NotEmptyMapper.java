package com.pelnoza.akb48mail.viewmodel;

import java.util.List;

public final class NotEmptyMapper<I, O> implements d.b.a.c.a<List<SubscribeCourse>, Boolean> {

    /**
     * True when the list holds at least one course. A null list throws.
     */
    @Override
    public final Boolean a(List<SubscribeCourse> it) {
        return !it.isEmpty();
    }

}
