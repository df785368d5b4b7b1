/*
 * Handles one login request started by LoginViewModel.login. LOADING raises the loading flag.
 * SUCCESS saves the returned UserInfo through PreferenceUtil and emits INHERITANCE_SUCCESS. ERROR
 * emits INHERITANCE_ERROR. After any value except LOADING, null included, it removes itself from
 * the LiveData it was registered on with observeForever.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.common.DialogButtonHandler;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.UserInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * レスポンスをハンドルする
 */
public final class LoginResultObserver extends DialogButtonHandler<Resource> {
    final LiveData data;
    final LoginViewModel viewModel;

    LoginResultObserver(@NotNull LiveData data, @NotNull LoginViewModel viewModel) {
        super();
        this.data = data;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(@Nullable Resource resource) {
        if (resource != null) {
            super.onChanged(resource);
            switch (resource.getStatus()) {
                case SUCCESS:
                    viewModel.getLoading().postValue(false);
                    // The cast matches login(), which requests a Resource of UserInfo. The save
                    // comes before the event, and setValue dispatches at once, so event observers
                    // run after the user info is stored.
                    PreferenceUtil.saveUserInfo(
                            (UserInfo) resource.getData()
                    );
                    viewModel.mutableEvents.setValue(
                            LoginViewModel.LoginEvent.INHERITANCE_SUCCESS
                    );
                    break;
                case ERROR:
                    viewModel.getLoading().postValue(false);
                    viewModel.mutableEvents.setValue(
                            LoginViewModel.LoginEvent.INHERITANCE_ERROR
                    );
                    break;
                case LOADING:
                    viewModel.getLoading().postValue(true);
                    // Return keeps this observer attached until a terminal state arrives.
                    return;
            }
        }
        data.removeObserver(this);
    }

    @Override
    public void onPositiveClick() {
        // do nothing.
    }

    /**
     * Retry: the login is requested again with the values entered.
     */
    @Override
    public void onNegativeClick() {
        // login() registers a fresh observer; this one has already been removed after the ERROR.
        viewModel.login();
    }
}
