/*
 * Builds the settings screen. It binds a SettingViewModel obtained through one Lazy, then wires
 * each row to another screen, to a system notification-channel page, or to listeners that write
 * settings into that view model. Which rows get handlers depends on the API level, the build type
 * and the app language. Every listener created here receives the same Lazy, so all of them reach
 * the one view model instance the layout is bound to. Notification-enabled changes are also
 * mirrored to analytics.
 */
package com.pelnoza.akb48mail.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.SettingsBinding;
import com.pelnoza.akb48mail.data.ProgressObserverKt;
import com.pelnoza.akb48mail.ext.LiveDataExtKt;
import com.pelnoza.akb48mail.common.LanguageHelper;
import com.pelnoza.akb48mail.util.AnalyticsTracker;
import com.pelnoza.akb48mail.util.DeviceUtil;
import com.pelnoza.akb48mail.viewmodel.SettingViewModel;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class SettingActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        /**
         * Takes no extras; the screen reads all of its state from the view model.
         */
        public final Intent createIntent(Activity activity) {
            return new Intent(activity, SettingActivity.class);
        }
    }

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // Lets the layout observe the view model's LiveData against this activity's lifecycle.
        binding.setLifecycleOwner(this);

        // The injected field is read only when the Lazy is first resolved, so viewModelFactory
        // must already be set when getValue is first called below. The store comes from this
        // activity, so the instance survives configuration changes.
        Function0<ViewModelProvider.Factory> settingViewModelFactoryProvider = () -> getViewModelFactory();
        Lazy<SettingViewModel> viewModelLazy = new ViewModelLazy<SettingViewModel>(
                Reflection.getOrCreateKotlinClass(SettingViewModel.class),
                new ViewModelStoreSupplier(this),
                settingViewModelFactoryProvider);
        binding.setViewModel(viewModelLazy.getValue());

        binding.backButton.setOnClickListener(view -> SettingActivity.this.finish());

        // アカウント: アカウント設定
        binding.deleteRow.setOnClickListener(view ->
                startActivity(UserInfoActivity.Companion.createIntent(SettingActivity.this)));

        // The customized-member row appears only when isIzoneBuild is true; otherwise it is gone
        // and takes no space.
        if (DeviceUtil.Instance.isIzoneBuild()) {
            binding.customizedMemberName.setVisibility(View.VISIBLE);
            binding.customizedMemberName.setOnClickListener(view ->
                    startActivity(CustomizedMemberActivity.launcher.createIntent(SettingActivity.this)));
        } else {
            binding.customizedMemberName.setVisibility(View.GONE);
        }

        // On API 26 and newer, the switches and time rows get no listeners, and
        // the view model hides their rows.
        if (DeviceUtil.Instance.isSdkAtLeast(Build.VERSION_CODES.O)) {
            viewModelLazy.getValue().setNotificationRowsHidden(true);

            binding.themeRow.setOnClickListener(view -> {
                // Navigates to the specific-channel-notification-setting screen on Android 8.0+.
                String channelId = getString(R.string.default_notification_channel_id);
                // The package name and channel id select this app's default channel page in the
                // system settings.
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName())
                        .putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
                startActivity(intent);
            });
        }
        else {
            // Each switch resolves the shared Lazy on every toggle, so it writes to the same
            // instance the layout is bound to.
            binding.notifySwitch.setOnCheckedChangeListener(new FirstToggleListener(viewModelLazy));
            binding.soundSwitch.setOnCheckedChangeListener(new SecondToggleListener(viewModelLazy));
            binding.vibrateSwitch.setOnCheckedChangeListener(new ThirdToggleListener(viewModelLazy));

            // The ringtoneSection row edits the silent-mode start time, and the accountSection row
            // edits the end time.
            binding.ringtoneSection.setOnClickListener(new FirstTimePickerClickListener(this, viewModelLazy));

            binding.accountSection.setOnClickListener(new SecondTimePickerClickListener(this, viewModelLazy));
        }

        // When isSingleItemList is true, the language row is hidden and gets no handler.
        if (DeviceUtil.Instance.isSingleItemList()) {
            binding.languageSetting.setVisibility(View.GONE);
        } else {
            binding.languageSetting.setOnClickListener(view -> startActivity(LanguageSettingListActivity.Launcher.createIntent(SettingActivity.this)));
        }

        // The mail row opens DataRecoveryActivity under every configuration.
        binding.mailRow.setOnClickListener(view -> startActivity(DataRecoveryActivity.launcher.createIntent(SettingActivity.this)));

        // For Japanese, the privacy-policy and terms rows get no click handlers, and the view
        // model is put into its in-progress state instead.
        if (LanguageHelper.INSTANCE.isJapanese()) {
            viewModelLazy.getValue().setInProgress(true);
        } else {
            //プライバシーポリシー
            binding.signatureRow.setOnClickListener(view ->
                startActivity(WebViewActivity.Companion.createIntent(
                                        SettingActivity.this,
                                        getString(R.string.base_web_url) + getString(R.string.privacy_policy_url),
                                        R.string.setting_privacy_policy
                )));
            //利用規約
            binding.logoutRow.setOnClickListener(view ->
                startActivity(WebViewActivity.Companion.createIntent(
                        SettingActivity.this,
                        getString(R.string.base_web_url) + getString(R.string.terms_of_service_url),
                        R.string.setting_terms_of_service
                )));
        }

        //ライセンス情報
        binding.passcodeRow.setOnClickListener(view ->
            startActivity(WebViewActivity.Companion.createIntent(
                                    SettingActivity.this,
                                    "file:///android_asset/licenses.html",
                                    R.string.setting_license
            )));

        // Each non-null notification-enabled value is reported to analytics, including the current
        // value delivered when observation starts.
        observeNotificationEnabled(viewModelLazy.getValue());
        ProgressObserverKt.observeProgress(this, viewModelLazy.getValue());
    }

    private void observeNotificationEnabled(SettingViewModel viewModel) {
        LiveDataExtKt.observeNotNull(viewModel.getNotificationEnabled(), this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean it) {
                // A new tracker is created for each emission instead of being kept in a field.
                AnalyticsTracker tracker = AnalyticsTracker.Companion.create(SettingActivity.this);
                tracker.setMailNotice(it);
            }
        });
    }
}
