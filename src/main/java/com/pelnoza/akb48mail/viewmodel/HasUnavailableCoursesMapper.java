/*
 * Transformation that yields true when the member has at least one unavailable course name. It
 * dereferences the member, so the member must be non-null.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.vo.ReceivingMember;

public final class HasUnavailableCoursesMapper<I, O> implements androidx.arch.core.util.Function<ReceivingMember, Boolean> {

    @Override
    public final Boolean apply(ReceivingMember it) {
        return !it.getUnavailableCourseNames().isEmpty();
    }

}
