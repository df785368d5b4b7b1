package com.pelnoza.akb48mail.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.LiveStringBinding
import com.pelnoza.akb48mail.util.PreferenceUtil
import com.pelnoza.akb48mail.viewmodel.SignUpViewModel
import javax.inject.Inject

/**
 * The launcher. Registers a temporary user on first launch, shows the user id, then opens the
 * terms page, the usage settings or the inbox.
 */
class SplashActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val signUpViewModel by viewModels<SignUpViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: LiveStringBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.lifecycleOwner = this
        binding.setSearchText(signUpViewModel.userId)

        // A stored user id gives EXISTS_USER at once; otherwise the temporary registration
        // answers SUCCESS_REGISTRATION. An error shows the retry dialog and keeps this screen.
        signUpViewModel.events.observe(this, Observer {
            when (it) {
                SignUpViewModel.SignUpEvent.EXISTS_USER,
                SignUpViewModel.SignUpEvent.SUCCESS_REGISTRATION -> {
                    startNext()
                }
                else -> {
                }
            }
        })
        signUpViewModel.checkExistingUser()
    }

    /**
     * The terms come first until a version has been agreed, then the usage settings until they
     * are done.
     */
    private fun startNext() {
        val intent = when {
            PreferenceUtil.getString(PreferenceUtil.Key.TERMS_VERSION).isEmpty() -> WebViewActivity.createIntent(
                this,
                "${getString(R.string.base_web_url)}${getString(R.string.terms_of_service_need_agree_url)}",
                R.string.setting_terms_of_service
            )
            !PreferenceUtil.isUsageSettingsDone() -> UsageSettingsActivity.createIntent(this)
            else -> MainActivity.createIntent(this)
        }
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * Starts the app anew from the splash, as the root of a fresh task.
         */
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}
