/*
 * Shared observer for push token registration results that records success in preferences, which
 * makes MainViewModel skip later registrations.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.Observer;

import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.Status;
import com.pelnoza.akb48mail.vo.UserInfo;

import kotlin.KotlinNullPointerException;

final class PushTokenRegisterCallback<T> implements Observer<Resource<UserInfo>> {
    public static final PushTokenRegisterCallback INSTANCE = new PushTokenRegisterCallback();

    @Override
    public void onChanged(Resource<UserInfo> resource) {
        // A null resource throws; LOADING and ERROR values are ignored, leaving the flag unset so
        // a later registerPushToken call retries.
        if (resource == null) throw new KotlinNullPointerException();
        Status status = resource.getStatus();
        switch (status) {
            case SUCCESS: PreferenceUtil.putBoolean(PreferenceUtil.Key.PUSH_TOKEN_REGISTERED, true); break;
            default: break;
        }
    }
}
