package com.pelnoza.akb48mail.activity;

import android.widget.CompoundButton;

import com.pelnoza.akb48mail.viewmodel.SettingViewModel;

import kotlin.Lazy;

/**
 * Vibration switch handler (the binding's soundSwitch) used only below Android 8.0; each toggle
 * writes its state to setSoundEnabled, which stores the vibration setting.
 */
final class SecondToggleListener implements CompoundButton.OnCheckedChangeListener {
    final Lazy<SettingViewModel> viewModel;

    SecondToggleListener(Lazy<SettingViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        viewModel.getValue().setSoundEnabled(isChecked);
    }
}
