/*
 * Holds the state of a subscribe screen and passes navigation requests as Action values through
 * the navigationEvent LiveData, where a lifecycle-aware observer can react. The subscribe member
 * list is exposed as mutable LiveData so other code can post into it. Title, selected course and
 * selected group are plain fields that callers write and read directly, and the notice argument is
 * derived from the selected course.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.vo.Course;
import com.pelnoza.akb48mail.vo.SubscribeMemberList;

import javax.inject.Inject;

public final class CourseSubscribeViewModel extends BaseViewModel {
	private final androidx.lifecycle.MutableLiveData<SubscribeMemberList> subscribeMemberList;
	private String title;
	private final androidx.lifecycle.MutableLiveData<Action> navigationEvent;
	private Course selectedCourse;
	private int courseCount;
	private Course selectedGroup;
	private int subscribeCount;

	@Inject
	public CourseSubscribeViewModel() {
		subscribeMemberList = new androidx.lifecycle.MutableLiveData<>();
		// Starts as an empty string, so getTitle returns a non-null value until setTitle is
		// called.
		title = "";
		navigationEvent = new androidx.lifecycle.MutableLiveData<>();
		return;
	}

	public androidx.lifecycle.MutableLiveData<SubscribeMemberList> getSubscribeMemberList() {
		return subscribeMemberList;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String string) {
		title = string;
	}

	public androidx.lifecycle.MutableLiveData<Action> getNavigationEvent() {
		return navigationEvent;
	}

	public Course getSelectedCourse() {
		return selectedCourse;
	}

	public void setSelectedCourse(Course course) {
		selectedCourse = course;
	}

	public int getCourseCount() {
		return courseCount;
	}

	public Course getSelectedGroup() {
		return selectedGroup;
	}

	public void setSelectedGroup(Course course) {
		selectedGroup = course;
	}

	public int getSubscribeCount() {
		return subscribeCount;
	}

	/**
	 * The name of the course whose members were just changed, for the change notice.
	 */
	public String getChangeNotifyArgument() {
		// With no course selected, this returns an empty string instead of null.
		return selectedCourse != null ? selectedCourse.getName() : "";
	}

	/**
	 * Values emitted on navigationEvent; the enum has no behaviour, so each constant means only
	 * what the observer does with it.
	 */
	public static enum Action {
		COURSE_ADD_BUTTON_CLICKED,
		SUBSCRIBE_GROUP_SELECTED,
		SUBSCRIBE_COURSE_SELECTED,
		BILLING_SUCCESS,
		SUBSCRIBE_MEMBER_SETTING,
		RECEIVE_MEMBER_SETTING_FINISH,
		BACK,
		FINISH,
	}
}
