/*
 * Numbers eight CourseSubscribeViewModel.Action constants 1 to 8 at their ordinals when the class
 * loads, so a switch over an action can use an int case.
 */
package com.pelnoza.akb48mail.activity;

import com.pelnoza.akb48mail.viewmodel.CourseSubscribeViewModel;

/**
 * 生成コードです。
 */
public final class SubscribeCourseActionSwitchMap {
    public static final int[] actionOrdinals;

    static {
        // Numbering follows the listing below: COURSE_ADD_BUTTON_CLICKED is 1, BILLING_SUCCESS is
        // 4 and FINISH is 8. Unlisted actions stay 0.
        actionOrdinals = new int[CourseSubscribeViewModel.Action.values().length];
        actionOrdinals[CourseSubscribeViewModel.Action.COURSE_ADD_BUTTON_CLICKED.ordinal()] = 1;
        actionOrdinals[CourseSubscribeViewModel.Action.SUBSCRIBE_GROUP_SELECTED.ordinal()] = 2;
        actionOrdinals[CourseSubscribeViewModel.Action.SUBSCRIBE_COURSE_SELECTED.ordinal()] = 3;
        actionOrdinals[CourseSubscribeViewModel.Action.BILLING_SUCCESS.ordinal()] = 4;
        actionOrdinals[CourseSubscribeViewModel.Action.SUBSCRIBE_MEMBER_SETTING.ordinal()] = 5;
        actionOrdinals[CourseSubscribeViewModel.Action.RECEIVE_MEMBER_SETTING_FINISH.ordinal()] = 6;
        actionOrdinals[CourseSubscribeViewModel.Action.BACK.ordinal()] = 7;
        actionOrdinals[CourseSubscribeViewModel.Action.FINISH.ordinal()] = 8;
    }
}
