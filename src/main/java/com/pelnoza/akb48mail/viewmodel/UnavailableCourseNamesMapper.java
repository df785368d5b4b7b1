package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.vo.ReceivingMember;

import java.util.List;

public final class UnavailableCourseNamesMapper<I, O> implements d.b.a.c.a<ReceivingMember, List<? extends String>> {

    /**
     * Returns the member's names unchanged. A null member throws.
     */
    @Override
    public final List<String> a(ReceivingMember it) {
        return it.getUnavailableCourseNames();
    }

}
