/*
 * Observes course-list load results for CourseViewModel and also handles that screen's dialog
 * buttons. On success it stores the list in the view model and publishes the group product ids
 * through the mediator. Success and error both clear the loading flag, and loading sets it. The
 * positive button fires the view model's navigation source. The negative button fires its reload
 * trigger, which starts a new load through the switchMap in CourseViewModel.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnoza.akb48mail.common.DialogButtonHandler;
import com.pelnoza.akb48mail.vo.Course;
import com.pelnoza.akb48mail.vo.CourseList;
import com.pelnoza.akb48mail.vo.Resource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class CourseListObserver extends DialogButtonHandler<Resource<CourseList>> {

    final MediatorLiveData productIdsMediator;
    final CourseViewModel viewModel;

    CourseListObserver(MediatorLiveData productIdsMediator, CourseViewModel viewModel) {
        super();
        this.productIdsMediator = productIdsMediator;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Resource<CourseList> resource) {
        super.onChanged(resource);
        // A null resource is ignored once the base handler has seen it.
        if (resource == null) return;
        switch (resource.getStatus()) {
            case SUCCESS:
                viewModel.setCourseList((CourseList) resource.getData());
                MutableLiveData mediator = productIdsMediator;
                CourseList courseList = (CourseList) resource.getData();
                List<String> productIds;
                if (courseList != null) {
                    List<Course> courses = courseList.getGroups();
                    productIds = null;
                    if (courses != null) {
                        productIds = new ArrayList<>();
                        // Only non-null product ids are kept; for example, groups with ids "a",
                        // null and "b" publish ["a", "b"].
                        for (Course it : courses) {
                            String str = it.getProductId();
                            if (str != null) {
                                productIds.add(str);
                            }
                        }
                    }
                    // A missing group list or missing data still publishes an empty list, so
                    // observers never receive null.
                    if(productIds == null) productIds = CollectionsKt.emptyList();
                } else {
                    productIds = CollectionsKt.emptyList();
                }
                mediator.setValue(productIds);
                // falls through: loading has finished
            case ERROR:
                // postValue is used, so the flag update is queued for the main thread rather than
                // applied right away.
                viewModel.getLoading().postValue(false);
                break;
            case LOADING:
                viewModel.getLoading().postValue(true);
                break;
        }
    }

    @Override
    public void onPositiveClick() {
        viewModel.getNavigateSource().setValue(Unit.INSTANCE);
    }

    @Override
    public void onNegativeClick() {
        viewModel.getReloadTrigger().setValue(Unit.INSTANCE);
    }

}
