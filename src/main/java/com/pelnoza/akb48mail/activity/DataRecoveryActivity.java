/*
 * Lets the user recover data by asking the billing client for active purchases and showing a
 * dialog for the verification outcome. onCreate binds the layout, registers the billing lifecycle
 * as a lifecycle observer, wires the close button to queryActivePurchases, then starts observing.
 * Purchase lists emitted by the billing LiveData go to the view model's handlePurchases, and its
 * verify-result LiveData picks one of three dialogs. The injected factory and billing lifecycle
 * must be set before onCreate reads them and before the lazy view model is first accessed.
 */
package com.pelnoza.akb48mail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.Purchase;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.CommonButtonBinding;
import com.pelnoza.akb48mail.billing.BillingClientLifecycle;
import com.pelnoza.akb48mail.data.ProgressObserverKt;
import com.pelnoza.akb48mail.fragment.CommonDialogFragment;
import com.pelnoza.akb48mail.view.CommonButton;
import com.pelnoza.akb48mail.viewmodel.PurchaseResult;
import com.pelnoza.akb48mail.viewmodel.PurchaseViewModel;

import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class DataRecoveryActivity extends BaseActivity {

    public static final DataRecoveryLauncher launcher = new DataRecoveryLauncher();

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public BillingClientLifecycle billingClientLifecycle;

    // View model scoped to this activity's store, created by the injected factory
    private final Lazy<PurchaseViewModel> viewModel = new ViewModelLazy<PurchaseViewModel>(
            Reflection.getOrCreateKotlinClass(PurchaseViewModel.class),
            () -> getViewModelStore(),
            () -> getViewModelFactory());

    private PurchaseViewModel getViewModel() {
        return viewModel.getValue();
    }

    public final BillingClientLifecycle getBillingClientLifecycle() {
        return billingClientLifecycle;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    private void observeViewModel() {
        // Each emitted purchase list is passed to the view model for verification, including lists
        // that result from queryActivePurchases after the close button is tapped.
        billingClientLifecycle.getPurchases().observe(this, new Observer<List<? extends Purchase>>() {
            @Override
            public void onChanged(List<? extends Purchase> purchases) {
                getViewModel().handlePurchases(purchases);
            }
        });
        getViewModel().getVerifyResult().observe(this, new Observer<PurchaseResult>() {
            @Override
            public void onChanged(PurchaseResult result) {
                CommonDialogFragment dialog;
                // Success shows a confirmation whose OK button calls finish(), and it is the only
                // outcome that closes the activity.
                if (result instanceof PurchaseResult.Success) {
                    dialog = CommonDialogFragment.Companion.newInstance();
                    dialog.setSimpleText(getString(R.string.data_recovery_success), false);
                    CommonButton.ButtonColor buttonColor = CommonButton.ButtonColor.MINT;
                    String okText = getString(R.string.ok);
                    dialog.setButton1(buttonColor, okText, v -> finish());
                } else if (result instanceof PurchaseResult.Cancelled) {
                    // Cancelled offers a gray button that only dismisses, plus an inquiry button.
                    // The inquiry button opens a web view whose URL joins the base web URL and
                    // inquiry path resources and whose title is the button's label.
                    dialog = CommonDialogFragment.Companion.newInstance();
                    dialog.setSimpleText(getString(R.string.data_recovery_dialog_inquiry_message), false);
                    CommonButton.ButtonColor grayColor = CommonButton.ButtonColor.GRAY;
                    String cancelText = getString(R.string.cancel);
                    dialog.setButton1(grayColor, cancelText, null);

                    CommonButton.ButtonColor linkColor = CommonButton.ButtonColor.MINT;
                    String inquiryText = getString(R.string.usage_restore_dialog_inquiry_button);
                    dialog.setButton2(linkColor, inquiryText, v -> startActivity(
                        WebViewActivity.Companion.createIntent(DataRecoveryActivity.this, getString(R.string.base_web_url) + getString(R.string.inquiry_url), R.string.usage_restore_dialog_inquiry_button)));
                } else if (result instanceof PurchaseResult.Pending) {
                    // Pending tells the user that no data was found, with an OK button that only
                    // dismisses the dialog.
                    dialog = CommonDialogFragment.Companion.newInstance();
                    dialog.setSimpleText(getString(R.string.data_recovery_no_data), false);
                    CommonButton.ButtonColor buttonColor = CommonButton.ButtonColor.MINT;
                    String okText = getString(R.string.ok);
                    dialog.setButton1(buttonColor, okText, null);
                } else {
                    // Any other result type returns early, so no dialog is built or shown.
                    return;
                }
                dialog.show(getSupportFragmentManager(), "");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonButtonBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_data_recovery);
        // Setting the lifecycle owner lets LiveData expressions in the bound layout update while
        // the activity is active.
        binding.setLifecycleOwner(this);
        // Adding the billing lifecycle as an observer delivers this activity's lifecycle events to
        // it. This registration happens before the close button can trigger a query.
        getLifecycle().addObserver(billingClientLifecycle);
        binding.icon.setOnClickListener(v -> finish());
        // The close button starts the recovery query instead of closing the screen. Results come
        // back through the purchases LiveData observed in observeViewModel.
        binding.closeButton.setOnClickListener(v -> {
            billingClientLifecycle.queryActivePurchases();
        });
        observeViewModel();
        // Progress observation uses the same lazily created view model that observeViewModel first
        // accessed just before.
        ProgressObserverKt.observeProgress(this, getViewModel());
    }

    public static final class DataRecoveryLauncher {

        /**
         * A private constructor leaves the static launcher field as the only instance.
         */
        private DataRecoveryLauncher() {
        }

        public final Intent createIntent(Activity activity) {
            return new Intent(activity, DataRecoveryActivity.class);
        }
    }
}
