/*
 * Shows a date picker dialog that cannot go past the current moment and passes the chosen year,
 * month and day to a registered listener. Callers build it through the companion or the static
 * newInstance methods, optionally with a start date in the arguments bundle, then call
 * setListener. onCreateDialog reads those arguments when the dialog is made, and onDateSet relays
 * the pick.
 */
package com.pelnoza.akb48mail.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public final class DatePickerFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener {
    public static final Companion Companion = new Companion(null);
    private HashMap viewCache;
    /**
     * Null until setListener runs, and onDateSet skips the callback while it is null.
     */
    private OnDateSelectedListener listener;

    public interface OnDateSelectedListener {
        /**
         * The month is the zero-based value DatePicker reports, so January arrives as 0.
         */
        void onDateSelected(int year, int month, int day);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final DatePickerFragment newInstance() {
            return new DatePickerFragment();
        }

        /**
         * The month must be zero-based to match DatePickerDialog; for example,
         * newInstanceWithDate(2000, 11, 24) opens on 24 December 2000.
         */
        public final DatePickerFragment newInstanceWithDate(int year, int month, int day) {
            DatePickerFragment datePickerFragment = new DatePickerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("BUNDLE_YEAR", year);
            bundle.putInt("BUNDLE_MONTH", month);
            bundle.putInt("BUNDLE_DAY", day);
            datePickerFragment.setArguments(bundle);
            return datePickerFragment;
        }
    }

    public static DatePickerFragment newInstance() {
        return Companion.newInstance();
    }

    public static DatePickerFragment newInstance(int year, int month, int day) {
        return Companion.newInstanceWithDate(year, month, day);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Without arguments the picker starts at 1 January 1990.
        Calendar instance = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 read below are YEAR, MONTH and DAY_OF_MONTH, so each missing
        // argument falls back on its own: a bundle holding only BUNDLE_YEAR = 2005 opens on 1
        // January 2005.
        instance.set(1990, 0, 1);
        Bundle yearArguments = getArguments();
        int year = yearArguments != null ? yearArguments.getInt("BUNDLE_YEAR", instance.get(1)) : instance.get(1);
        Bundle monthArguments = getArguments();
        int month = monthArguments != null ? monthArguments.getInt("BUNDLE_MONTH", instance.get(2)) : instance.get(2);
        Bundle dayArguments = getArguments();
        int day = dayArguments != null ? dayArguments.getInt("BUNDLE_DAY", instance.get(5)) : instance.get(5);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        // With no host activity the dialog cannot be built, so this path throws a
        // NullPointerException instead of returning.
        if (activity != null) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, this, year, month, day);
            DatePicker datePicker = datePickerDialog.getDatePicker();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(datePicker, "datePickerDialog.datePicker");
            // The limit is taken when the dialog is created, so later dates are disabled in the
            // picker.
            datePicker.setMaxDate(new Date().getTime());
            return datePickerDialog;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public final void setListener(OnDateSelectedListener listener) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(datePicker, "view");
        // A date set while no listener is registered is dropped without error.
        if (this.listener != null) {
            OnDateSelectedListener onDateSelectedListener = this.listener;
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected(year, month, dayOfMonth);
            } else {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
