/*
 * Shows a full-screen, non-cancelable dialog whose layout is bound to a LoginViewModel held in
 * this fragment's own view model store. onCreateDialog builds the bare window and starts progress
 * observation. onCreateView inflates the binding and subscribes to the view model's events.
 * onActivityCreated sets the bound root as the dialog content and stretches the window. The events
 * drive the flow: a successful inheritance shows a nested confirmation whose OK requests
 * initialization, and a successful initialization notifies the host through
 * InheritanceDialogListener and dismisses.
 */
package com.pelnoza.akb48mail.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.WebViewActivity;
import com.pelnoza.akb48mail.activity.binding.MailEditLayoutBinding;
import com.pelnoza.akb48mail.data.ProgressObserverKt;
import com.pelnoza.akb48mail.util.AnalyticsTracker;
import com.pelnoza.akb48mail.util.AutoClearedKt;
import com.pelnoza.akb48mail.util.AutoClearedValue;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.view.CommonButton;
import com.pelnoza.akb48mail.viewmodel.LoginViewModel;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class InheritanceDialogFragment extends dagger.android.support.DaggerDialogFragment {

    // Property references used by the auto-cleared delegates
    static final KProperty[] $$delegatedProperties;

    public static final Companion Companion;

    static {
        // Slot 0 holds the dialogFragment reference and slot 1 the binding reference. The
        // accessors below read these slots by index, so reordering them would pair each delegate
        // with the wrong property.
        final KProperty[] properties = new KProperty[2];
        final MutablePropertyReference1Impl dialogFragmentProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(InheritanceDialogFragment.class), "dialogFragment",
                "getDialogFragment()Lcom/pelnoza/akb48mail/fragment/CommonDialogFragment;");
        Reflection.mutableProperty1(dialogFragmentProperty);
        properties[0] = dialogFragmentProperty;
        final MutablePropertyReference1Impl bindingProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(InheritanceDialogFragment.class), "binding",
                "getBinding()Lcom/pelnoza/akb48mail/activity/databinding/FragmentInheritanceDialogBinding;");
        Reflection.mutableProperty1(bindingProperty);
        properties[1] = bindingProperty;
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    private HashMap viewCache;

    /**
     * InheritanceDialogFragment_MembersInjector fills this field. It must be set before the
     * viewModel lazy is first read, because the factory provider reads it through
     * getViewModelFactory, which throws while it is null.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Stays null until setListener runs, and every use null-checks it. Without a listener, the
     * second-button click and the data-initialized event reach nobody, though the dialog still
     * dismisses itself.
     */
    private InheritanceDialogListener listener;

    /**
     * Holds the nested confirmation dialog shown on INHERITANCE_SUCCESS, read and written through
     * property slot 0.
     */
    private final AutoClearedValue dialogFragment = AutoClearedKt.autoCleared(this);

    /**
     * Resolved on first getValue. The store comes from this fragment itself, through
     * FragmentProvider wrapped in ViewModelStoreProvider, so the LoginViewModel is scoped to this
     * dialog rather than the activity; the injected factory creates it.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), new ViewModelFactoryProvider());

    /**
     * Holds the inflated layout binding through property slot 1. getBinding is meaningful only
     * after onCreateView has called setBinding.
     */
    private final AutoClearedValue binding = AutoClearedKt.autoCleared(this);

    private final LoginViewModel getViewModel() {
        return (LoginViewModel)this.viewModel.getValue();
    }

    private final void setDialogFragment(final CommonDialogFragment receiver) {
        this.dialogFragment.setValue(this, InheritanceDialogFragment.$$delegatedProperties[0], receiver);
    }

    private final CommonDialogFragment getDialogFragment() {
        return (CommonDialogFragment)this.dialogFragment.getValue(this, InheritanceDialogFragment.$$delegatedProperties[0]);
    }

    /**
     * Observed with the view lifecycle owner, so each created view registers its own observer,
     * which stops with that view. A null event, or any event not listed, is ignored.
     */
    private final void observeViewModel() {
        this.getViewModel().getEvents().observe(this.getViewLifecycleOwner(), new Observer<LoginViewModel.LoginEvent>() {
            @Override
            public final void onChanged(final LoginViewModel.LoginEvent it) {
                if (it != null) {
                    switch (it) {
                        case INHERITANCE_SUCCESS: {
                            final Context requireContext = InheritanceDialogFragment.this.requireContext();
                            Intrinsics.checkExpressionValueIsNotNull((Object)requireContext, "requireContext()");
                            // Copies the current notification and language preferences into
                            // analytics user properties before the confirmation appears.
                            final AnalyticsTracker create = AnalyticsTracker.Companion.create(requireContext);
                            create.setMailNotice(PreferenceUtil.getBoolean(PreferenceUtil.Key.NOTIFY));
                            create.setAppLanguage(PreferenceUtil.getString(PreferenceUtil.Key.LANGUAGE));
                            create.applyUserProperties();
                            final InheritanceDialogFragment fragment = InheritanceDialogFragment.this;
                            final CommonDialogFragment newInstance = CommonDialogFragment.Companion.newInstance();
                            newInstance.setSimpleText("" + InheritanceDialogFragment.this.getString(R.string.data_inheritance_dialog_success_message), false);
                            // OK only asks the view model to initialize. This dialog closes later,
                            // when INITIALIZE_DATA_SUCCESS arrives.
                            newInstance.setButton1(CommonButton.ButtonColor.MINT, "OK", new View.OnClickListener() {
                                @Override
                                public final void onClick(final View view) {
                                    InheritanceDialogFragment.this.getViewModel().requestInitialize();
                                }
                            });
                            // Stored first so getDialogFragment returns it. Showing it on the
                            // child fragment manager ties the nested dialog to this fragment.
                            fragment.setDialogFragment(newInstance);
                            InheritanceDialogFragment.this.getDialogFragment().show(InheritanceDialogFragment.this.getChildFragmentManager(), "");
                            break;
                        }
                        case CONTACT_BUTTON_CLICKED: {
                            final FragmentActivity activity = InheritanceDialogFragment.this.getActivity();
                            // getActivity is null once the fragment is detached, and the click is
                            // then dropped.
                            if (activity != null) {
                                final InheritanceDialogFragment fragment = InheritanceDialogFragment.this;
                                final WebViewActivity.Companion launcher = WebViewActivity.Companion;
                                Intrinsics.checkExpressionValueIsNotNull((Object)activity, "fragmentActivity");
                                // The URL is base_web_url followed directly by inquiry_url. The
                                // third argument is a string resource id handed to
                                // WebViewActivity.
                                fragment.startActivity(launcher.createIntent(activity, InheritanceDialogFragment.this.getString(R.string.base_web_url) + InheritanceDialogFragment.this.getString(R.string.inquiry_url), R.string.usage_restore_dialog_inquiry_button));
                            }
                            break;
                        }
                        case INITIALIZE_DATA_SUCCESS: {
                            final InheritanceDialogListener listener = InheritanceDialogFragment.this.listener;
                            // The listener is notified first, then the dialog dismisses itself
                            // whether or not a listener is set.
                            if (listener != null) {
                                listener.onDataInitialized();
                            }
                            InheritanceDialogFragment.this.dismiss();
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkParameterIsNotNull((Object)layoutInflater, "inflater");
        // Inflated with no parent because DialogFragment's onActivityCreated makes this root the
        // dialog's content view.
        final MailEditLayoutBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this.getActivity()), R.layout.fragment_inheritance_dialog, null, false);
        Intrinsics.checkExpressionValueIsNotNull((Object)inflate, "DataBindingUtil.inflate(\u2026          false\n        )");
        this.setBinding(inflate);
        // Setting the lifecycle owner lets layout expressions observe LiveData from the view model
        // and update while this view lives.
        this.getBinding().setViewModel(this.getViewModel());
        this.getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
        // The second button only hands this fragment to the listener, leaving the outcome to the
        // host.
        this.getBinding().secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final InheritanceDialogListener listener = InheritanceDialogFragment.this.listener;
                if (listener != null) {
                    listener.onButtonClick(InheritanceDialogFragment.this);
                }
            }
        });
        this.observeViewModel();
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public Dialog onCreateDialog(final Bundle bundle) {
        // DialogFragment creates its dialog while preparing the layout inflater, before
        // onCreateView, so the viewModel lazy is first read here and the injected factory must
        // already be present.
        ProgressObserverKt.observeProgress(this, this.getViewModel());
        final Dialog dialog = new Dialog(this.requireContext());
        final Window window = dialog.getWindow();
        if (window != null) {
            // Features must be requested before content is set, which happens later in
            // DialogFragment's onActivityCreated.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        final Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Back presses and outside touches do not dismiss the dialog. Within this class, the only
        // dismiss call is on INITIALIZE_DATA_SUCCESS.
        this.setCancelable(false);
        return dialog;
    }

    public void _$_clearFindViewByIdCache() {
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final MailEditLayoutBinding getBinding() {
        return (MailEditLayoutBinding)this.binding.getValue(this, InheritanceDialogFragment.$$delegatedProperties[1]);
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setContentView(this.getBinding().getRoot());
        }
        final Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            final Window window = dialog2.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so the default dialog background disappears and
                // only the layout's own drawing shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        final Dialog dialog3 = this.getDialog();
        if (dialog3 != null) {
            final Window window2 = dialog3.getWindow();
            if (window2 != null) {
                // -1 is MATCH_PARENT for width and height. Together with the fullscreen flag from
                // onCreateDialog, the window fills the screen.
                window2.setLayout(-1, -1);
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not run, instead of passing
     * null to the view model lazy.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        final ViewModelProvider.Factory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }
        return viewModelFactory;
    }

    public final void setBinding(final MailEditLayoutBinding fragmentInheritanceDialogBinding) {
        Intrinsics.checkParameterIsNotNull((Object)fragmentInheritanceDialogBinding, "<set-?>");
        this.binding.setValue(this, InheritanceDialogFragment.$$delegatedProperties[1], fragmentInheritanceDialogBinding);
    }

    /**
     * A null argument throws at once, so this method never puts the listener back to null.
     */
    public final void setListener(final InheritanceDialogListener listener) {
        Intrinsics.checkParameterIsNotNull((Object)listener, "listener");
        this.listener = listener;
    }

    // Supplies the injected factory to the view model lazy
    private final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // Called only when the viewModel lazy first resolves, so it sees the injected factory
            // as long as injection ran before that point.
            return InheritanceDialogFragment.this.getViewModelFactory();
        }
    }

    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the dialog with no arguments. The caller still has to call setListener to receive
         * callbacks.
         */
        public final InheritanceDialogFragment newInstance() {
            return new InheritanceDialogFragment();
        }
    }

    public interface InheritanceDialogListener
    {
        /**
         * Receives this fragment so the host can act on the dialog when the second button is
         * tapped.
         */
        void onButtonClick(final InheritanceDialogFragment fragment);

        /**
         * Called after initialization succeeds, just before the dialog dismisses itself.
         */
        void onDataInitialized();
    }
}
