package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.vo.ReceivingMember;

public final class HasUnavailableCoursesMapper<I, O> implements d.b.a.c.a<ReceivingMember, Boolean> {

    /**
     * True when at least one course name is unavailable. A null member or a null list throws.
     */
    @Override
    public final Boolean a(ReceivingMember it) {
        return !it.getUnavailableCourseNames().isEmpty();
    }

}
