/*
 * Recomputes SettingViewModel's silent-mode-active flag. Whenever either source it is added to
 * changes, it ignores the passed value and reads both the notification and silent-mode flags from
 * the view model. It writes true to the mediator only when both flags are Boolean.TRUE.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

final class SilentModeObserver<T> implements Observer<Boolean> {
    final MediatorLiveData mediator;
    final SettingViewModel viewModel;

    SilentModeObserver(final MediatorLiveData<Boolean> mediator, final SettingViewModel viewModel) {
        this.mediator = mediator;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Boolean value) {
        MutableLiveData target = this.mediator;
        Boolean notificationEnabled = (Boolean) this.viewModel.getNotificationEnabled().getValue();
        Boolean enabled = Boolean.TRUE;
        // Intrinsics.areEqual is null-safe, so an unset flag counts as false. For example,
        // notification true and silent mode null gives false.
        target.setValue(Intrinsics.areEqual(notificationEnabled, enabled)
                && Intrinsics.areEqual((Boolean) this.viewModel.getSilentModeEnabled().getValue(), enabled));
    }
}
