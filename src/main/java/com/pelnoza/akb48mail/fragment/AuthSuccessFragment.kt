/*
 * Inflates the auth-success layout and binds it to an OnboardingViewModel scoped to the activity.
 * Any other fragment of the same activity that asks for that view model gets the same instance and
 * state.
 */
package com.pelnoza.akb48mail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.activity.binding.ReceptionHeaderBinding
import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel
import javax.inject.Inject

/**
 * Shown once the sign-up has gone through; its message leads on to the service.
 */
class AuthSuccessFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs on first access, which is in onCreateView, so viewModelFactory must
     * already be injected by then.
     */
    private val onboardingViewModel by activityViewModels<OnboardingViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ReceptionHeaderBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_auth_success, container, false)
        binding.setViewModel(onboardingViewModel)
        return binding.root
    }
}
