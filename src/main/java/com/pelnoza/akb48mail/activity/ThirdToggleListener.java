package com.pelnoza.akb48mail.activity;

import android.widget.CompoundButton;

import com.pelnoza.akb48mail.viewmodel.SettingViewModel;

import kotlin.Lazy;

/**
 * Bound to vibrateSwitch, yet each toggle sets the silent-mode flag, not a vibration setting.
 */
final class ThirdToggleListener implements CompoundButton.OnCheckedChangeListener {
    final Lazy<SettingViewModel> viewModel;

    ThirdToggleListener(Lazy<SettingViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        viewModel.getValue().setSilentModeEnabled(isChecked);
    }
}
