/*
 * Maps each SignUpViewModel.SignUpEvent ordinal to a case number from 1 to 9. The table is filled
 * once when the class loads, so a switch over an event can branch on a plain int. A constant left
 * out would read 0.
 */
package com.pelnoza.akb48mail.activity;

import com.pelnoza.akb48mail.viewmodel.SignUpViewModel;

/**
 * 生成コードです。
 */
public final class DatePickerActionSwitchMap {
    public static final int[] signUpEventOrdinals;

    static {
        // The array is sized from values(), so every constant's ordinal is a valid index. For
        // example, SHOW_DATE_PICKER gets 1 and VALIDATE gets 9.
        signUpEventOrdinals = new int[SignUpViewModel.SignUpEvent.values().length];
        signUpEventOrdinals[SignUpViewModel.SignUpEvent.SHOW_DATE_PICKER.ordinal()] = 1;
        signUpEventOrdinals[SignUpViewModel.SignUpEvent.SHOW_COUNTRY_CHOICE_DIALOG.ordinal()] = 2;
        signUpEventOrdinals[SignUpViewModel.SignUpEvent.SHOW_PREFECTURE_CHOICE_DIALOG.ordinal()] = 3;
        signUpEventOrdinals[SignUpViewModel.SignUpEvent.SHOW_FAVORITE_MEMBER_DIALOG.ordinal()] = 4;
        signUpEventOrdinals[SignUpViewModel.SignUpEvent.GET_USER_INFO_CANCEL.ordinal()] = 5;
        signUpEventOrdinals[SignUpViewModel.SignUpEvent.GET_MEMBER_LIST_CANCEL.ordinal()] = 6;
        signUpEventOrdinals[SignUpViewModel.SignUpEvent.GET_COUNTRIES_INFO_CANCEL.ordinal()] = 7;
        signUpEventOrdinals[SignUpViewModel.SignUpEvent.SUCCESS_REGISTRATION.ordinal()] = 8;
        signUpEventOrdinals[SignUpViewModel.SignUpEvent.VALIDATE.ordinal()] = 9;
    }
}
