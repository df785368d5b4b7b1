package com.pelnoza.akb48mail.activity;

import android.widget.TextView;

import com.pelnoza.akb48mail.activity.binding.ListHeaderBinding;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Fills the debug header with the stored user id and the push token once the token lookup
 * succeeds.
 */
final class PushTokenListener<TResult> implements OnSuccessListener<InstanceIdResult> {
	final ListHeaderBinding binding;

	PushTokenListener(ListHeaderBinding binding) {
		this.binding = binding;
	}

	@Override
	public final void onSuccess(InstanceIdResult instanceIdResult) {
		TextView userInfo = binding.userInfo;

		userInfo.setText("User ID：" + PreferenceUtil.getString(PreferenceUtil.Key.USER_ID) +
				"\nPUSH Token：" + instanceIdResult.getToken());
	}
}
