/*
 * Opens a 24-hour time picker seeded with the silent-mode end time. SecondTimeSetListener writes
 * the chosen time back through this listener's view model.
 */
package com.pelnoza.akb48mail.activity;

import android.app.TimePickerDialog;
import android.view.View;

import com.pelnoza.akb48mail.viewmodel.SettingViewModel;

import java.util.List;

import kotlin.Lazy;

final class SecondTimePickerClickListener implements View.OnClickListener {
    final SettingActivity activity;
    final Lazy<SettingViewModel> viewModel;

    SecondTimePickerClickListener(SettingActivity activity, Lazy<SettingViewModel> viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 is read as the hour and index 1 as the minute, so a list of [7, 0] opens the
        // dialog at 07:00.
        List<Integer> hourMinute = viewModel.getValue().getSilentModeEndHourMinute();
        int hour = hourMinute.get(0).intValue();
        int minute = hourMinute.get(1).intValue();
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                activity,
                new SecondTimeSetListener(this),
                hour,
                minute,
                true
        );
        timePickerDialog.show();
    }
}
