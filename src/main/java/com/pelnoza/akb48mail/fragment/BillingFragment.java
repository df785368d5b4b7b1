/*
 * Runs the subscription purchase screen for a course chosen earlier in the host activity. The
 * activity-scoped CourseSubscribeViewModel supplies that course and receives the final navigation
 * event; the fragment-scoped PurchaseViewModel backs the layout and the purchase. onCreateView
 * inflates the binding, wires its links and attaches the injected billing client to the view
 * lifecycle. subscribeUi then chains the flow: a connection triggers a product details query, the
 * details reach the view model, its billing flow request opens the store purchase, purchase
 * results return to it, and its verification result shows a success dialog, retries or closes the
 * activity.
 */
package com.pelnoza.akb48mail.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.WebViewActivity;
import com.pelnoza.akb48mail.activity.binding.BillingBinding;
import com.pelnoza.akb48mail.billing.BillingClientLifecycle;
import com.pelnoza.akb48mail.billing.ConnectionState;
import com.pelnoza.akb48mail.billing.Resource2;
import com.pelnoza.akb48mail.common.LanguageHelper;
import com.pelnoza.akb48mail.common.LegalDocument;
import com.pelnoza.akb48mail.data.ProgressObserverKt;
import com.pelnoza.akb48mail.ext.FragmentExtKt;
import com.pelnoza.akb48mail.ext.ViewExtensionsKt;
import com.pelnoza.akb48mail.util.AutoClearedKt;
import com.pelnoza.akb48mail.util.AutoClearedValue;
import com.pelnoza.akb48mail.view.CommonButton;
import com.pelnoza.akb48mail.viewmodel.CourseSubscribeViewModel;
import com.pelnoza.akb48mail.viewmodel.PurchaseResult;
import com.pelnoza.akb48mail.viewmodel.PurchaseViewModel;
import com.pelnoza.akb48mail.vo.Course;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BillingFragment extends BaseFragment {

    // Property metadata handed to the auto-cleared binding delegate.
    static final KProperty[] $$delegatedProperties;
    public static final Companion Companion;

    /**
     * Injected after construction; it is read only through the factory providers, when a view
     * model is first requested.
     */
    @Inject public ViewModelProvider.Factory viewModelFactory;
    /**
     * Observed for connection state, product details and purchase results, and added to the view
     * lifecycle in onCreateView.
     */
    @Inject public BillingClientLifecycle billingClientLifecycle;
    private HashMap viewCache;
    /**
     * Activity-scoped: resolved from the host activity's store, so every fragment of that activity
     * using it shares one instance, including its selected course.
     */
    private final Lazy billingViewModel;
    /**
     * Fragment-scoped: resolved from this fragment's own store through FragmentProvider, so it
     * lasts as long as this fragment.
     */
    private final Lazy mailViewModel;
    /**
     * Holds the binding of the current view only; the auto-cleared delegate drops it with the
     * view, so onCreateView must set it before any read.
     */
    private final AutoClearedValue billingBinding;

    static {
        // One entry, index 0, passed as the property key in every get and set of the binding
        // delegate.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl billingBindingProperty = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(BillingFragment.class), "billingBinding",
                "getBillingBinding()Lcom/pelnoza/akb48mail/activity/databinding/FragmentBillingBinding;");
        Reflection.mutableProperty1(billingBindingProperty);
        properties[0] = billingBindingProperty;
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public BillingFragment() {
        // Reads the factory at invoke time, when the lazy view model is first resolved, because
        // the injected field cannot be set yet while this constructor runs.
        final class BillingViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
                implements Function0<ViewModelProvider.Factory> {
            BillingViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                return BillingFragment.this.getViewModelFactory();
            }
        }

        this.billingViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CourseSubscribeViewModel.class),
                new ActivityViewModelStoreProvider(this), new BillingViewModelFactoryProvider());

        // The same deferred read as above, so both view models are built by the one injected
        // factory.
        final class MailViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
                implements Function0<ViewModelProvider.Factory> {
            MailViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                return BillingFragment.this.getViewModelFactory();
            }
        }

        MailViewModelFactoryProvider mailViewModelFactoryProvider = new MailViewModelFactoryProvider();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.mailViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PurchaseViewModel.class),
                new OwnerViewModelStoreProvider(fragmentProvider), mailViewModelFactoryProvider);
        this.billingBinding = AutoClearedKt.autoCleared(this);
    }

    private final PurchaseViewModel getMailViewModel() {
        return (PurchaseViewModel) this.mailViewModel.getValue();
    }

    private final CourseSubscribeViewModel getBillingViewModel() {
        return (CourseSubscribeViewModel) this.billingViewModel.getValue();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Exit transitions run with an empty animation.
        if (!enter) {
            Animation animation = new NoAnimation();
            // A zero duration makes the view leave at once, with no visible motion.
            animation.setDuration(0L);
            return animation;
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        BillingBinding binding = BillingBinding.inflate(inflater, container, false);
        binding.setViewModel(this.getMailViewModel());
        // Lets LiveData-bound expressions in the layout update, and stop, with the view's
        // lifecycle rather than the fragment's.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Fragment fragment = BillingFragment.this;
                WebViewActivity.Companion launcher = WebViewActivity.Companion;
                FragmentActivity activity = fragment.requireActivity();
                // The page URL is the base web URL followed by the path resource; the third
                // argument is the title resource for the web screen.
                fragment.startActivity(launcher.createIntent(activity,
                        BillingFragment.this.getString(R.string.base_web_url)
                        + BillingFragment.this.getString(R.string.mail_delivering_members_url),
                        R.string.subscribe_course_list_subscribing_member));
            }
        });

        TextView subscribingDetailMessage = binding.labelFourth;

        // Every span in this message opens subscription management; which legal document was
        // tapped is ignored.
        final class SubscribeDetailSpanListener extends Lambda implements Function1 {
            SubscribeDetailSpanListener() {
                super(1);
            }

            @Override
            public Object invoke(Object spanAttribute) {
                // The span callback hands the tapped document over as an untyped value, which is
                // cast back here.
                onSpanClick((LegalDocument) spanAttribute);
                return Unit.INSTANCE;
            }

            public final void onSpanClick(LegalDocument it) {
                FragmentExtKt.navigateSubscriptionManagement(BillingFragment.this, null);
            }
        }

        SubscribeDetailSpanListener subscribeDetailSpanListener = new SubscribeDetailSpanListener();
        ViewExtensionsKt.setClickSpanText(subscribingDetailMessage, R.string.billing_subscribe_detail_message,
                new Object[0], subscribeDetailSpanListener);

        TextView subscribeDetailLinkedMessage = binding.labelThird;

        final class LinkedSpanListener extends Lambda implements Function1 {
            LinkedSpanListener() {
                super(1);
            }

            @Override
            public Object invoke(Object spanAttribute) {
                onSpanClick((LegalDocument) spanAttribute);
                return Unit.INSTANCE;
            }

            public final void onSpanClick(LegalDocument spanAttribute) {
                Fragment fragment;
                WebViewActivity.Companion launcher;
                FragmentActivity activity;
                String url;
                int titleRes;
                // Only these three documents open a page; any other value returns without
                // launching anything. Each case fills the same locals for the one startActivity
                // call below.
                switch (spanAttribute) {
                    case TERMS_OF_SERVICE:
                        fragment = BillingFragment.this;
                        launcher = WebViewActivity.Companion;
                        activity = fragment.requireActivity();
                        url = BillingFragment.this.getString(R.string.base_web_url)
                                + BillingFragment.this.getString(R.string.terms_of_service_url);
                        titleRes = R.string.setting_terms_of_service;
                        break;
                    case SPECIFIED_COMMERCIAL_TRANSACTION_ACT:
                        fragment = BillingFragment.this;
                        launcher = WebViewActivity.Companion;
                        activity = fragment.requireActivity();
                        url = BillingFragment.this.getString(R.string.base_web_url)
                                + BillingFragment.this.getString(R.string.specified_commercial_transaction_act);
                        titleRes = R.string.drawer_specified_commercial_transaction_act;
                        break;
                    case PRIVACY_POLICY:
                        fragment = BillingFragment.this;
                        launcher = WebViewActivity.Companion;
                        activity = fragment.requireActivity();
                        url = BillingFragment.this.getString(R.string.base_web_url)
                                + BillingFragment.this.getString(R.string.privacy_policy_url);
                        titleRes = R.string.setting_privacy_policy;
                        break;
                    default:
                        return;
                }

                fragment.startActivity(launcher.createIntent(activity, url, titleRes));
            }
        }

        LinkedSpanListener linkedSpanListener = new LinkedSpanListener();
        ViewExtensionsKt.setClickSpanText(subscribeDetailLinkedMessage,
                R.string.billing_subscribe_detail_linked_message, new Object[0], linkedSpanListener);
        // Must come before the getBillingBinding reads below, which go through the auto-cleared
        // delegate.
        this.setBillingBinding(binding);
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Lifecycle lifecycle = owner.getLifecycle();
        // The billing client then receives this view's lifecycle events, not the fragment's.
        lifecycle.addObserver(this.billingClientLifecycle);
        // The course comes from the shared activity view model; when none is selected, the
        // purchase view model gets no course and the count label is left untouched.
        Course course = this.getBillingViewModel().getSelectedGroup();
        if (course != null) {
            this.getMailViewModel().setCourse(course);
            // Builds the count label: for course number 12, "12" covers characters 0 to 2 and is
            // drawn 1.5 times larger, followed at normal size by the localized suffix chosen for
            // 12.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String number = String.valueOf(course.getNumber());
            int length = number.length();
            builder.append(number);
            String suffix = this.getString(LanguageHelper.INSTANCE.getSubscribeNumberFormat(course.getNumber()));
            builder.append(suffix);
            builder.setSpan(new RelativeSizeSpan(1.5F), 0, length, 33);
            TextView courseNumber = this.getBillingBinding().labelFirst;
            courseNumber.setText(builder);
        }

        ProgressObserverKt.observeProgress(this, this.getMailViewModel(), this.getBillingViewModel());
        // Every observer registered there is bound to the view lifecycle owner, so it is dropped
        // with the view and registered again for the next one.
        this.subscribeUi();
        return this.getBillingBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    private final BillingBinding getBillingBinding() {
        return (BillingBinding) this.billingBinding.getValue(this, $$delegatedProperties[0]);
    }

    private final void setBillingBinding(BillingBinding binding) {
        this.billingBinding.setValue(this, $$delegatedProperties[0], binding);
    }

    private final void subscribeUi() {
        this.billingClientLifecycle.getConnectionState().observe(this.getViewLifecycleOwner(),
                new Observer<ConnectionState>() {
            @Override
            public final void onChanged(ConnectionState it) {
                // Each time the client reports a connection, details are queried again for the one
                // product id of the current course.
                if (it instanceof ConnectionState.Connected) {
                    String message = "subscribeUI: querySkuDetails " + BillingFragment.this.getMailViewModel().getCourseProductId();
                    BillingFragment.this.getBillingClientLifecycle().querySubscriptionDetails(
                            CollectionsKt.listOf(BillingFragment.this.getMailViewModel().getCourseProductId()));
                }
            }
        });

        this.billingClientLifecycle.getSkuDetails().observe(this.getViewLifecycleOwner(),
                new Observer<Resource2<Map<String, SkuDetails>>>() {
            @Override
            public final void onChanged(Resource2<Map<String, SkuDetails>> it) {
                SkuDetails skuDetails;
                // Details are applied only when the result succeeded, the map is non-empty and it
                // holds an entry for this course's product id; otherwise the view model keeps what
                // it had.
                if (it instanceof Resource2.Success
                        && !((Map) ((Resource2.Success) it).getData()).isEmpty()
                        && (skuDetails = (SkuDetails) ((Map) ((Resource2.Success) it).getData()).get(BillingFragment.this.getMailViewModel().getCourseProductId())) != null) {
                    BillingFragment.this.getMailViewModel().setSkuDetails(skuDetails);
                }

                // A failed query shows a dialog whose message ends with the billing response code
                // in parentheses, for example "(6)".
                if (it instanceof Resource2.Error) {
                    CommonDialogFragment dialog = CommonDialogFragment.Companion.newInstance();
                    String title = BillingFragment.this.getString(R.string.dialog_connection_error_title);
                    dialog.setErrorText(title, BillingFragment.this.getString(R.string.dialog_connection_error_massage)
                            + "(" + ((Resource2.Error) it).getResult().getResponseCode() + ")");
                    String cancel = BillingFragment.this.getString(R.string.cancel);
                    dialog.setButton1(CommonButton.ButtonColor.GRAY, cancel, null);
                    dialog.show(BillingFragment.this.getChildFragmentManager(), "");
                }
            }
        });
        this.getMailViewModel().getBillingFlowRequest().observe(this.getViewLifecycleOwner(),
                new Observer<com.android.billingclient.api.BillingFlowParams>() {
            @Override
            public final void onChanged(com.android.billingclient.api.BillingFlowParams billingFlow) {
                // When subscriptions are not supported, the request is ignored and no store screen
                // opens.
                if (BillingFragment.this.getBillingClientLifecycle().isSubscriptionSupported()) {
                    BillingClientLifecycle lifecycle = BillingFragment.this.getBillingClientLifecycle();
                    FragmentActivity activity = BillingFragment.this.requireActivity();
                    lifecycle.launchBillingFlow(activity, billingFlow);
                }
            }
        });

        this.billingClientLifecycle.getPurchaseResults().observe(this.getViewLifecycleOwner(),
                new Observer<Resource2<List<Purchase>>>() {
            @Override
            public final void onChanged(Resource2<List<Purchase>> it) {
                // AlreadyOwned opens the restore dialog, Cancelled marks the view model as
                // processing, and any other result, Error included, changes nothing here.
                if (it instanceof Resource2.Success) {
                    BillingFragment.this.getMailViewModel().handlePurchases((List) ((Resource2.Success) it).getData());
                } else if (it instanceof Resource2.AlreadyOwned) {
                    BillingFragment.this.showBillingError();
                } else if (it instanceof Resource2.Cancelled) {
                    BillingFragment.this.getMailViewModel().setProcessing(true);
                } else {
                    boolean isError = it instanceof Resource2.Error;
                }
            }
        });
        this.getMailViewModel().getVerifyResult().observe(this.getViewLifecycleOwner(), new Observer<PurchaseResult>() {
            @Override
            public final void onChanged(PurchaseResult it) {
                String message = "subscribeUI: verifyReceiptEvent " + it;
                // Success shows a confirmation whose OK posts BILLING_SUCCESS to the shared
                // activity view model, leaving navigation to its observers. Retry sends the
                // returned purchases through handlePurchases again, and Error closes the host
                // activity.
                if (it instanceof PurchaseResult.Success) {
                    CommonDialogFragment dialog = CommonDialogFragment.Companion.newInstance();
                    String successMessage = BillingFragment.this.getString(R.string.billing_subscribe_dialog_success_message);
                    dialog.setErrorText(successMessage, "");
                    String ok = BillingFragment.this.getString(R.string.ok);
                    dialog.setButton1(CommonButton.ButtonColor.MINT, ok, new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            BillingFragment.this.getBillingViewModel().getNavigationEvent().setValue(CourseSubscribeViewModel.Action.BILLING_SUCCESS);
                        }
                    });
                    dialog.show(BillingFragment.this.getChildFragmentManager(), "");
                } else if (it instanceof PurchaseResult.Retry) {
                    BillingFragment.this.getMailViewModel().handlePurchases(((PurchaseResult.Retry) it).getPurchases());
                } else if (it instanceof PurchaseResult.Error) {
                    BillingFragment.this.getBaseActivity().finish();
                }
            }
        });
    }

    /**
     * Offers to restore existing purchases: Cancel gets no listener, and OK asks the billing
     * client to query active purchases again. The tag names this dialog in the child fragment
     * manager.
     */
    private final void showBillingError() {
        CommonDialogFragment dialog = CommonDialogFragment.Companion.newInstance();
        String message = getString(R.string.group_list_fragment_billing_error_dialog);
        dialog.setErrorText(message, "");
        String cancel = getString(R.string.cancel);
        dialog.setButton1(CommonButton.ButtonColor.GRAY, cancel, null);
        String ok = getString(R.string.ok);
        dialog.setButton2(CommonButton.ButtonColor.WHITE_MINT, ok, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BillingFragment.this.getBillingClientLifecycle().queryActivePurchases();
            }
        });
        dialog.show(this.getChildFragmentManager(), "DATA_RESTORATION_DIALOG_TAG");
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final BillingClientLifecycle getBillingClientLifecycle() {
        return this.billingClientLifecycle;
    }

    /**
     * Read by both factory providers when their view models are first resolved, so it must be
     * injected by then.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        return this.viewModelFactory;
    }

    public static final class Companion {

        /**
         * Returns a fragment with no arguments; the course comes from the shared activity view
         * model instead.
         */
        public final BillingFragment create() {
            return new BillingFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
