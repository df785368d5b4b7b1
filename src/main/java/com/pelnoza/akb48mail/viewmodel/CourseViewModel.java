/*
 * Drives the course purchase screen through LiveData. A Connected billing state fires
 * reloadTrigger, and the switchMap then loads the course list for selectedIndex.
 * CourseListObserver stores that list here and publishes its product ids. applySkuDetails pairs
 * the stored list with SKU details keyed by product id and builds the SubscribeCourse list. Item
 * clicks toggle a single selection, and the action button emits the selected course.
 * applySkuDetails does nothing until a successful load has set courseList, and selectedIndex only
 * affects loads triggered after it is set.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.SkuDetails;
import com.pelnoza.akb48mail.adapter.ItemClickListener;
import com.pelnoza.akb48mail.billing.ConnectionState;
import com.pelnoza.akb48mail.billing.Resource2;
import com.pelnoza.akb48mail.repository.CourseRepository;
import com.pelnoza.akb48mail.util.SingleLiveEvent;
import com.pelnoza.akb48mail.vo.Course;
import com.pelnoza.akb48mail.vo.CourseList;
import com.pelnoza.akb48mail.vo.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class CourseViewModel extends BaseViewModel implements ItemClickListener<Course> {

    private final CourseRepository repository;

    private final LiveData<List<SubscribeCourse>> subscribeCourses;
    private final MutableLiveData<List<SubscribeCourse>> subscribeCoursesSource;
    private final LiveData<Boolean> hasSubscribeCourses;
    private final LiveData<Boolean> courseSelected;
    private final MutableLiveData<Boolean> courseSelectedSource;
    private final SingleLiveEvent<Course> selectedCourseSource;
    private final LiveData<Course> selectedCourse;
    private final MutableLiveData<Unit> navigateSource;
    private final LiveData<Unit> navigateEvent;
    private final LiveData<Resource<CourseList>> courseListResource;
    private final MutableLiveData<Unit> reloadTrigger;
    private final LiveData<List<String>> productIds;
    private final MutableLiveData<Unit> restartSource;
    private final MutableLiveData<Unit> restartEvent;
    private CourseList courseList;
    private int selectedIndex;
    private final MutableLiveData<Boolean> loadedSource;
    private final LiveData<Boolean> loaded;

    @Inject
    public CourseViewModel(CourseRepository courseRepository) {
        super();
        repository = courseRepository;

        subscribeCoursesSource = new MutableLiveData<>();
        subscribeCourses = subscribeCoursesSource;
        // Emits true only for a non-empty list; the mapper dereferences the list, so a null value
        // would throw.
        hasSubscribeCourses = Transformations.map(subscribeCourses, new NotEmptyMapper<List<SubscribeCourse>, Boolean>());
        // Starts as false, so the action button begins disabled until a course is selected.
        courseSelectedSource = new MutableLiveData<>(false);
        courseSelected = courseSelectedSource;
        selectedCourseSource = new SingleLiveEvent<>();
        selectedCourse = selectedCourseSource;

        navigateSource = new MutableLiveData<>();
        navigateEvent = navigateSource;

        reloadTrigger = new MutableLiveData<>();
        // Each reloadTrigger value starts a fresh repository load, reading selectedIndex at that
        // moment; the load's LiveData replaces the previous one.
        courseListResource = Transformations.switchMap(reloadTrigger, new androidx.arch.core.util.Function<Unit, LiveData<Resource<CourseList>>>() {

            @Override
            public final LiveData<Resource<CourseList>> apply(Unit it) {
                return repository.loadCourseList(selectedIndex);
            }

        });

        MediatorLiveData<List<String>> productIdsMediator = new MediatorLiveData<>();
        // A MediatorLiveData only listens to its sources while it has an active observer, so
        // productIds must be observed for course-list results to reach CourseListObserver and set
        // courseList.
        productIdsMediator.addSource(courseListResource, new CourseListObserver(productIdsMediator, this));
        productIds = productIdsMediator;

        restartSource = new MutableLiveData<>();
        restartEvent = restartSource;

        loadedSource = new MutableLiveData<>();
        loaded = loadedSource;
    }

    final void setCourseList(CourseList courseList) {
        this.courseList = courseList;
    }

    final MutableLiveData<Unit> getNavigateSource() {
        return navigateSource;
    }

    final MutableLiveData<Unit> getReloadTrigger() {
        return reloadTrigger;
    }

    @Override
    public void onItemClick(Course item) {
        // Only the clicked course is toggled. Every other course is copied with selected false, so
        // at most one course stays selected. courseSelected follows the clicked course'Unit new
        // state.
        List<SubscribeCourse> courses = subscribeCoursesSource.getValue();
        List<SubscribeCourse> newCourses = null;
        if (courses != null) {
            newCourses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(courses, 10));
            for (SubscribeCourse course : courses) {
                int id1 = course.getCourse().getId();
                boolean selected = false;
                // Example with A selected and B not: clicking B gives A false and B true, and
                // courseSelected becomes true; clicking B again clears it. A null item deselects
                // every course.
                if (item != null && id1 == item.getId()) {
                    selected = !course.isSelected();
                    courseSelectedSource.setValue(selected);
                }
                // copy keeps the course, the unit price and the SKU, and changes only the selected
                // state.
                newCourses.add(course.copy(course.getCourse(), course.getUnitPriceMicros(), course.getSkuDetails(), selected));
            }
        }
        subscribeCoursesSource.setValue(new ArrayList<SubscribeCourse>(newCourses));
    }

    public final void applySkuDetails(Resource2<? extends Map<String, ? extends SkuDetails>> state) {
        List<SubscribeCourse> subscribeCourses = new ArrayList<>();
        CourseList courseList1 = courseList;
        if (courseList1 != null) {
            if (state instanceof Resource2.Success) {
                Map<String, ? extends SkuDetails> data =
                        ((Resource2.Success<? extends Map<String, ? extends SkuDetails>>) state).getData();
                // An empty map or a missing unit-price SKU returns early, so the current list and
                // the loaded flag stay as they were.
                if (data.isEmpty()) return;
                SkuDetails subDetails = data.get(courseList1.unitPriceProductId());
                if (subDetails == null) return;
                // Every course is paired with the same unit price, taken from the course list's
                // unit-price product.
                long unitPrice = subDetails.getPriceAmountMicros();
                List<Course> groups = courseList1.getGroups();
                if (groups != null) {
                    for (Course course : groups) {
                        SkuDetails skuDetails = data.get(course.getProductId());
                        // Courses whose product has no SKU detail are left out of the list.
                        if (skuDetails != null) {
                            subscribeCourses.add(new SubscribeCourse(course, unitPrice, skuDetails, false));
                        }
                    }
                }
            }
            // Any state other than Success still posts an empty list and marks the list as loaded.
            subscribeCoursesSource.setValue(subscribeCourses);
            loadedSource.setValue(true);
        }
    }

    // Emits the selected course only when exactly one course is selected
    public final void onActionButtonClick() {
        SingleLiveEvent<Course> selectedSource = this.selectedCourseSource;
        List<SubscribeCourse> subscribeCourses = subscribeCoursesSource.getValue();
        SubscribeCourse firstSelectedCourse = null;
        if (subscribeCourses != null) {
            boolean found = false;
            firstSelectedCourse = null;
            // A second selected course resets the result to null and stops the scan.
            for (SubscribeCourse item : subscribeCourses) {
                if (((SubscribeCourse) item).isSelected()) {
                    if (!found) {
                        found = true;
                        firstSelectedCourse = item;
                    } else {
                        firstSelectedCourse = null;
                        break;
                    }
                }
            }
            if (!found) firstSelectedCourse = null;
        }
        if (firstSelectedCourse != null) {
            Course course = firstSelectedCourse.getCourse();
            if (course != null) {
                selectedSource.setValue(course);
            }
        }
    }

    public final void onBillingState(ConnectionState state) {
        // Only a Connected state starts a load; every other state is ignored.
        if (state instanceof ConnectionState.Connected) {
            reloadTrigger.setValue(Unit.INSTANCE);
        }
    }

    public final void onPriceClick() {
        restartSource.setValue(Unit.INSTANCE);
    }

    public final LiveData<Unit> getNavigateEvent() {
        return navigateEvent;
    }

    public final LiveData<Course> getSelectedCourse() {
        return selectedCourse;
    }

    public final LiveData<List<String>> getProductIds() {
        return productIds;
    }

    public final MutableLiveData<Unit> getRestartEvent() {
        return restartEvent;
    }

    public final LiveData<List<SubscribeCourse>> getSubscribeCourses() {
        return subscribeCourses;
    }

    public final LiveData<Boolean> getArrowVisible() {
        return hasSubscribeCourses;
    }

    public final LiveData<Boolean> getButtonEnabled() {
        return courseSelected;
    }

    public final LiveData<Boolean> getListVisible() {
        return loaded;
    }

    public final void setSelectedIndex(int newIndex) {
        selectedIndex = newIndex;
    }

}
