/*
 * Screen that fetches the user's data-inheritance details through InheritanceViewModel and reacts
 * to its events. onCreate binds the layout to the view model, starts the fetch, and then observes
 * the event stream and the loading state. A cancel event closes the screen. A publish event shows
 * a dialog with the user id, the password and the expiration time taken from the fetched
 * Inheritance. Tapping the bound image view also closes the screen.
 */
package com.pelnoza.akb48mail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.ImageItemBinding;
import com.pelnoza.akb48mail.data.LoadingDialogManager;
import com.pelnoza.akb48mail.fragment.CommonDialogFragment;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.view.CommonButton;
import com.pelnoza.akb48mail.viewmodel.InheritanceViewModel;
import com.pelnoza.akb48mail.vo.Inheritance;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InheritanceActivity extends BaseActivity {
    public static final Launcher launcher = new Launcher(null);
    /**
     * The view model is created on the first getViewModel call through the injected factory, so
     * viewModelFactory must be set before then. Later calls reuse the instance the provider keeps
     * for this activity.
     */
    private final Lazy viewModel = LazyKt.lazy(new Function0<InheritanceViewModel>() {
        @Override
        public final InheritanceViewModel invoke() {
            InheritanceActivity activity = InheritanceActivity.this;
            return ViewModelProviders.of(activity, activity.getViewModelFactory()).get(InheritanceViewModel.class);
        }
    });
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private final InheritanceViewModel getViewModel() {
        return (InheritanceViewModel) viewModel.getValue();
    }

    private final void observeInheritanceState() {
        // With this activity as the owner, events are delivered only while the activity is at
        // least started, and the observer is removed on destroy.
        getViewModel().getInheritanceEvent().observe(this, new Observer<InheritanceViewModel.InheritanceEvent>() {
            @Override
            public final void onChanged(InheritanceViewModel.InheritanceEvent it) {
                // Null events are ignored, and any event other than the two handled ones leaves
                // the screen as it is.
                if(it != null) {
                    switch (it) {
                        case GET_DATA_INHERIT_CANCELED:
                            InheritanceActivity.this.finish();
                            break;
                        case PUBLISH:
                            final CommonDialogFragment dialog = CommonDialogFragment.Companion.newInstance();
                            String title = InheritanceActivity.this.getString(R.string.inheritance_dialog_title);
                            dialog.setTitle(title);
                            Activity activity = InheritanceActivity.this;

                            // The arguments fill the message format in order: user id, password,
                            // expiration time. The password and expiration time each become null
                            // when the inheritance or its data block is absent.
                            Object[] formatArgs = new Object[3];
                            formatArgs[0] = PreferenceUtil.getString(PreferenceUtil.Key.USER_ID);
                            Inheritance inheritance = (Inheritance) InheritanceActivity.this.getViewModel().getInheritance().get();
                            Inheritance.DataInherit dataInherit;
                            String password;
                            if (inheritance != null && (dataInherit = inheritance.getDataInherit()) != null) {
                                password = dataInherit.getPassword();
                            } else {
                                password = null;
                            }
                            formatArgs[1] = password;
                            inheritance = (Inheritance) InheritanceActivity.this.getViewModel().getInheritance().get();
                            String expirationTime;
                            if (inheritance != null && (dataInherit = inheritance.getDataInherit()) != null) {
                                expirationTime = dataInherit.getExpirationTime();
                            } else {
                                expirationTime = null;
                            }
                            formatArgs[2] = expirationTime;
                            String message = activity.getString(R.string.inheritance_dialog_message, formatArgs);
                            dialog.setSimpleText(message, true);

                            dialog.setButton1(CommonButton.ButtonColor.MINT, "OK", null);
                            dialog.show(InheritanceActivity.this.getSupportFragmentManager(), "");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_inheritance);
        ImageItemBinding binding = (ImageItemBinding) viewDataBinding;
        binding.setItem(this.getViewModel());
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InheritanceActivity.this.finish();
            }
        });
        // The fetch starts before the observer is attached. LiveData still delivers its latest
        // value when observing begins, so an event that is already set is not lost.
        this.getViewModel().fetchInheritance();
        this.observeInheritanceState();
        new LoadingDialogManager(this, this.getViewModel()).observeLoading();
    }

    /**
     * Returns the injected factory as it is; the field stays null until injection has run.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        return factory;
    }

    public static final class Launcher {
        public final Intent createIntent(Activity activity) {
            return new Intent(activity, InheritanceActivity.class);
        }

        private Launcher() {
        }

        /**
         * The marker argument is ignored; the static launcher field passes null.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
