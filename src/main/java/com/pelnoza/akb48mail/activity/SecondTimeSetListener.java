/*
 * Stores the hour and minute chosen in the end-time dialog through the view model of the
 * SecondTimePickerClickListener that opened it, keeping one shared instance.
 */
package com.pelnoza.akb48mail.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class SecondTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final SecondTimePickerClickListener clickListener;

    SecondTimeSetListener(SecondTimePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        clickListener.viewModel.getValue().setSilentModeEndTime(hour, minute);
    }
}
