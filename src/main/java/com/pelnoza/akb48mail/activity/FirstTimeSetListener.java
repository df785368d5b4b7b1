/*
 * Stores the hour and minute picked in the start-time dialog through the view model of the
 * FirstTimePickerClickListener that opened it, so both use one shared instance.
 */
package com.pelnoza.akb48mail.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class FirstTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final FirstTimePickerClickListener clickListener;

    FirstTimeSetListener(FirstTimePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        clickListener.viewModel.getValue().setSilentModeStartTime(hour, minute);
    }
}
