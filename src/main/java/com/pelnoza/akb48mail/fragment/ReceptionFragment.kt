package com.pelnoza.akb48mail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelnoza.akb48mail.activity.binding.ReceptionBinding
import com.pelnoza.akb48mail.billing.BillingClientLifecycle
import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel
import com.pelnoza.akb48mail.viewmodel.PurchaseState
import com.pelnoza.akb48mail.viewmodel.PurchaseViewModel
import javax.inject.Inject

/**
 * "Have you used this app before?" While it shows, the purchase history is looked up: a
 * subscription bought before restores the user, anything else offers the sign-up.
 */
class ReceptionFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    private val onboardingViewModel by activityViewModels<OnboardingViewModel> { viewModelFactory }

    private val purchaseViewModel by viewModels<PurchaseViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The billing client follows this fragment's lifecycle.
        lifecycle.addObserver(billingClientLifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ReceptionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(onboardingViewModel)
        observePurchases()
        return binding.root
    }

    private fun observePurchases() {
        billingClientLifecycle.connectionState.observe(viewLifecycleOwner, Observer {
            purchaseViewModel.handleBillingState(it)
        })
        purchaseViewModel.purchaseCancel.observe(viewLifecycleOwner, Observer {
            billingClientLifecycle.queryPurchaseHistory()
        })
        billingClientLifecycle.purchaseHistory.observe(viewLifecycleOwner, Observer {
            purchaseViewModel.handleHistoryState(it)
        })
        // A billing error leaves nothing to restore.
        purchaseViewModel.billingResult.observe(viewLifecycleOwner, Observer {
            onboardingViewModel.markAuthenticated()
        })
        purchaseViewModel.purchaseComplete.observe(viewLifecycleOwner, Observer {
            onboardingViewModel.markAuthenticated()
        })
        purchaseViewModel.purchases.observe(viewLifecycleOwner, Observer {
            purchaseViewModel.setPurchases(it)
        })
        purchaseViewModel.restoreResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is PurchaseState.SuccessState -> {
                    onboardingViewModel.skipSignUp()
                    onboardingViewModel.navigateToInbox()
                }
                is PurchaseState.RetryState -> purchaseViewModel.setPurchases(it.purchases)
                else -> onboardingViewModel.markAuthenticated()
            }
        })
    }
}
