/*
 * Transformation that returns the member's unavailable course names unchanged. It dereferences the
 * member, so the member must be non-null.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.vo.ReceivingMember;

import java.util.List;

public final class UnavailableCourseNamesMapper<I, O> implements androidx.arch.core.util.Function<ReceivingMember, List<? extends String>> {

    @Override
    public final List<String> apply(ReceivingMember it) {
        return it.getUnavailableCourseNames();
    }

}
