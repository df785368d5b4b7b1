/*
 * Passes each change of the notification switch straight to the view model's notification-enabled
 * setting, resolving the view model from its Lazy on every change rather than at construction.
 */
package com.pelnoza.akb48mail.activity;

import android.widget.CompoundButton;

import com.pelnoza.akb48mail.viewmodel.SettingViewModel;

import kotlin.Lazy;

final class FirstToggleListener implements CompoundButton.OnCheckedChangeListener {
    final Lazy<SettingViewModel> viewModel;

    FirstToggleListener(Lazy<SettingViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        viewModel.getValue().setNotificationEnabled(isChecked);
    }
}
