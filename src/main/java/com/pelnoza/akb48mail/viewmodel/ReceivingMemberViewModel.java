/*
 * Splits one ReceivingMember into three derived LiveData values for the UI. These are the
 * available courses, the unavailable course names, and whether any course is unavailable. All
 * three are maps of the same receivingMember source, so one setReceivingMember call updates each
 * of them once they are observed.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.pelnoza.akb48mail.vo.ReceivingMember;
import com.pelnoza.akb48mail.vo.Subscription;

import java.util.List;

import javax.inject.Inject;

public final class ReceivingMemberViewModel extends BaseViewModel {

    private final LiveData<List<Subscription>> availableCourses;
    private final LiveData<List<String>> unavailableCourseNames;
    private final LiveData<Boolean> hasUnavailableCourses;
    private final MutableLiveData<ReceivingMember> receivingMember = new MutableLiveData<>();

    @Inject
    public ReceivingMemberViewModel() {
        // Each map runs only while its result is observed, and it runs again on every new member
        // value.
        availableCourses = Transformations.map(receivingMember, new AvailableCoursesMapper());
        unavailableCourseNames = Transformations.map(receivingMember, new UnavailableCourseNamesMapper());
        hasUnavailableCourses = Transformations.map(receivingMember, new HasUnavailableCoursesMapper());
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

    /**
     * setValue must run on the main thread, and a null member would reach the mappers, which
     * dereference it.
     */
    public final void setReceivingMember(ReceivingMember receivingMember) {
        this.receivingMember.setValue(receivingMember);
    }

}
