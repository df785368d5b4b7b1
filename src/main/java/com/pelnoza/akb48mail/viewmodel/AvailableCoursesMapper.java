/*
 * Transformation for Transformations.map that turns a ReceivingMember into its available courses.
 * The member must be non-null, because apply dereferences it directly.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.vo.ReceivingMember;
import com.pelnoza.akb48mail.vo.Subscription;

import java.util.List;

public final class AvailableCoursesMapper<I, O> implements androidx.arch.core.util.Function<ReceivingMember, List<? extends Subscription>> {

    @Override
    public final List<Subscription> apply(ReceivingMember it) {
        return it.getAvailableCourses();
    }

}
