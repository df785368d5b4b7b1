package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.u;
import androidx.lifecycle.w;

import com.pelnoza.akb48mail.common.DialogButtonHandler;
import com.pelnoza.akb48mail.vo.Course;
import com.pelnoza.akb48mail.vo.CourseList;
import com.pelnoza.akb48mail.vo.Resource;

import java.util.ArrayList;
import java.util.List;

import f.s;
import f.t.j;

/**
 * Observes course list loads for CourseViewModel and handles its dialog buttons. The positive
 * button requests navigation and the negative button reloads the list.
 */
public final class CourseListObserver extends DialogButtonHandler {

    final u productIdsMediator;
    final CourseViewModel viewModel;

    CourseListObserver(u productIdsMediator, CourseViewModel viewModel) {
        super();
        this.productIdsMediator = productIdsMediator;
        this.viewModel = viewModel;
    }

    @Override
    public void d(Resource resource) {
        super.d(resource);
        if (resource == null) return;
        switch (resource.getStatus()) {
            case SUCCESS:
                // courseList is stored before the product ids are published, so anything reacting
                // to the ids already sees it.
                viewModel.setCourseList((CourseList) resource.getData());
                w mediator = productIdsMediator;
                CourseList courseList = (CourseList) resource.getData();
                List<String> productIds;
                if (courseList != null) {
                    List<Course> courses = courseList.getGroups();
                    productIds = null;
                    if (courses != null) {
                        productIds = new ArrayList<>();
                        for (Course it : courses) {
                            String str = it.getProductId();
                            // Courses without a product id are skipped.
                            if (str != null) {
                                productIds.add(str);
                            }
                        }
                    }
                    if(productIds == null) productIds = j.d();
                } else {
                    productIds = j.d();
                }
                mediator.y(productIds);
                // falls through: loading has finished
            case ERROR:
                viewModel.getLoading().w(false);
                break;
            // LOADING sets the loading flag; SUCCESS and ERROR clear it.
            case LOADING:
                viewModel.getLoading().w(true);
                break;
        }
    }

    @Override
    public void onPositiveClick() {
        viewModel.getNavigateSource().y(s.a);
    }

    @Override
    public void onNegativeClick() {
        viewModel.getReloadTrigger().y(s.a);
    }

}
