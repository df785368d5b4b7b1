package com.pelnoza.akb48mail.activity;

import android.widget.CompoundButton;

import com.pelnoza.akb48mail.viewmodel.SettingViewModel;

import kotlin.Lazy;

/**
 * Quiet-hours switch handler (the binding's vibrateSwitch) used only below Android 8.0; each toggle
 * sets the silent-mode flag.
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
