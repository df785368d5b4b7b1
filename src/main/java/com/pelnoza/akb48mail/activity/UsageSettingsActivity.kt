/*
 * Runs onboarding as a sequence of OnboardingViewModel destinations. onCreate observes event and,
 * on a fresh start only, asks for the reception step. navigate turns each destination into a
 * fragment replacement, a dialog, view model calls or leaving the screen. The tutorial and the
 * restore dialog call back through the two listener interfaces. Their handlers pass control back
 * to the view model, except the dialog's button, which only dismisses it.
 */
package com.pelnoza.akb48mail.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.ToolbarBaseBinding
import com.pelnoza.akb48mail.fragment.AuthSuccessFragment
import com.pelnoza.akb48mail.fragment.InheritanceDialogFragment
import com.pelnoza.akb48mail.fragment.ReceptionFragment
import com.pelnoza.akb48mail.fragment.SignUpFragment
import com.pelnoza.akb48mail.fragment.TutorialFragment
import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel
import javax.inject.Inject

/**
 * Usage settings (onboarding): shows one step at a time as OnboardingViewModel's destinations
 * come in.
 */
class UsageSettingsActivity : BaseActivity(), TutorialFragment.OkClickListener,
    InheritanceDialogFragment.InheritanceDialogListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access through viewModelFactory, so it must not be touched before injection
     * runs in super.onCreate.
     */
    private val viewModel by viewModels<OnboardingViewModel> { viewModelFactory }

    private lateinit var binding: ToolbarBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_usage_settings)
        binding.lifecycleOwner = this
        binding.setToolbarViewModel(viewModel)

        // Each non-null destination is routed through navigate, which is the only place the screen
        // changes.
        viewModel.event.observe(this, Observer {
            it ?: return@Observer
            navigate(it)
        })
        if (savedInstanceState == null) {
            // Only on a fresh start. After recreation the restored fragment stays and the flow
            // does not restart.
            viewModel.navigateToReception()
        }
    }

    private fun navigate(destination: OnboardingViewModel.Destination) {
        // The toolbar shows only while the profile is entered.
        viewModel.observableText.set(destination == OnboardingViewModel.Destination.SIGN_UP)
        when (destination) {
            OnboardingViewModel.Destination.RECEPTION -> replaceFragment(ReceptionFragment())
            OnboardingViewModel.Destination.SIGN_UP -> {
                binding.titleText.setText(R.string.sign_up_top_message)
                replaceFragment(SignUpFragment.newInstance())
            }
            OnboardingViewModel.Destination.RESTORE -> {
                val dialog = InheritanceDialogFragment()
                dialog.setListener(this)
                // The dialog is shown over the current step instead of replacing it, so dismissing
                // it returns to that step.
                dialog.show(supportFragmentManager, TAG_RESTORE)
            }
            OnboardingViewModel.Destination.AUTH_SUCCESS -> replaceFragment(AuthSuccessFragment())
            OnboardingViewModel.Destination.START_SERVICE -> {
                // START_SERVICE shows nothing itself. It records that sign-up is complete, then
                // asks the view model for the tutorial step.
                viewModel.completeSignUp()
                viewModel.navigateToTutorial()
            }
            OnboardingViewModel.Destination.TUTORIAL -> {
                val tutorial = TutorialFragment()
                // The listener is set on this instance, so the tutorial's OK reaches onOkClick
                // here.
                tutorial.setListener(this)
                replaceFragment(tutorial)
            }
            OnboardingViewModel.Destination.FINISH -> finish()
            OnboardingViewModel.Destination.SHOW_INBOX -> {
                startActivity(MainActivity.createIntent(this))
                // Finishing after starting the inbox leaves this screen off the back stack.
                finish()
            }
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // No back stack is kept, so back from any step leaves the activity rather than returning
        // to an earlier step.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    override fun onOkClick() {
        // The tutorial's OK ends onboarding by asking for the inbox destination.
        viewModel.navigateToInbox()
    }

    /**
     * The restore dialog's second button leaves it and returns to the question.
     */
    override fun onButtonClick(fragment: InheritanceDialogFragment) {
        fragment.dismiss()
    }

    /**
     * The data of the previous device is in place: the sign-up is skipped.
     */
    override fun onDataInitialized() {
        // The sign-up skip is recorded before the inbox is requested.
        viewModel.skipSignUp()
        viewModel.navigateToInbox()
    }

    companion object {
        private const val TAG_RESTORE = "RESTORE_DIALOG_TAG"

        fun createIntent(activity: Activity): Intent {
            // A plain intent with no extras or flags, since the flow always starts at reception on
            // a fresh start.
            return Intent(activity, UsageSettingsActivity::class.java)
        }
    }
}
