package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0;
import androidx.lifecycle.w;

import com.pelnoza.akb48mail.vo.ReceivingMember;
import com.pelnoza.akb48mail.vo.Subscription;

import java.util.List;

import javax.inject.Inject;

public final class ReceivingMemberViewModel extends BaseViewModel {

    private final LiveData<List<Subscription>> availableCourses;
    private final LiveData<List<String>> unavailableCourseNames;
    private final LiveData<Boolean> hasUnavailableCourses;
    private final w<ReceivingMember> receivingMember = new w<>();

    /**
     * All three outputs are derived from receivingMember alone. The mappers dereference the member
     * without checking it, so setReceivingMember must not be given null.
     */
    @Inject
    public ReceivingMemberViewModel() {
        availableCourses = d0.a(receivingMember, new AvailableCoursesMapper());
        unavailableCourseNames = d0.a(receivingMember, new UnavailableCourseNamesMapper());
        hasUnavailableCourses = d0.a(receivingMember, new HasUnavailableCoursesMapper());
    }

    public final LiveData<List<Subscription>> getAvailableCourses() {
        return availableCourses;
    }

    public final LiveData<List<String>> getUnavailableCourseNames() {
        return unavailableCourseNames;
    }

    public final LiveData<Boolean> getHasUnavailableCourses() {
        return hasUnavailableCourses;
    }

    public final void setReceivingMember(ReceivingMember receivingMember) {
        this.receivingMember.y(receivingMember);
    }

}
