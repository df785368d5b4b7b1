/*
 * Binds the data inheritance dialog's layout to a LoginViewModel. It pulls the email, password and
 * login-enabled observables into two edit texts and the restore button, and pushes typed text back
 * into the email and password observables. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose bits are set: 0x1 email, 0x2 login-enabled, 0x4 password, 0x8 new
 * view model, 0x10 full rebind. Both buttons report clicks through PositionClickListener, and
 * onItemClick dispatches them by position.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.PositionClickListener;
import com.pelnoza.akb48mail.binding.ObservableValue;
import com.pelnoza.akb48mail.view.CommonButton;
import com.pelnoza.akb48mail.viewmodel.LoginViewModel;

public class DataInheritanceDialogBinding extends MailEditLayoutBinding implements PositionClickListener.ClickCallback {
    // region Fields
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view IDs to their slots in the objects array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Inverse binding for the first edit text: each text change is copied into the view model's
     * email observable. With no view model or a null observable, the text stays only in the view.
     */
    private InverseBindingListener idCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String idText = TextViewBindingAdapter.getTextString(firstEditText);
            LoginViewModel loginViewModel = viewModel;
            boolean isIdChanged = loginViewModel != null;
            if (isIdChanged) {
                ObservableValue<String> idObservable = loginViewModel.getEmail();

                boolean isNotNull = idObservable != null;
                if (isNotNull) {
                    idObservable.set(idText);
                }
            }
        }
    };

    /**
     * Works like idCallback, but copies the second edit text into the password observable.
     */
    private InverseBindingListener passCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pswdText = TextViewBindingAdapter.getTextString(secondEditText);
            LoginViewModel loginViewModel = viewModel;
            boolean isPassChanged = loginViewModel != null;
            if (isPassChanged) {
                ObservableValue<String> passObservable = loginViewModel.getPassword();
                boolean isNotNull = passObservable != null;
                if (isNotNull) {
                    passObservable.set(pswdText);
                }
            }
        }
    };

    /**
     * Created lazily on the first bind that has a view model and reused afterwards; setViewModel
     * only swaps its target.
     */
    private InheritanceIdWatcher idWatcher;
    private InheritancePassWatcher passWatcher;

    /**
     * Starts with every bit set, so bindings count as pending; the constructor's invalidateAll
     * then narrows it to 0x10. It is read and written only inside synchronized (this).
     */
    private long mDirtyFlags = -1l;
    private final CardView mCardView;
    private final CommonButton mLoginButton;

    /**
     * Position 1 is the login action and position 2 is the contact action, attached to
     * mLoginButton.
     */
    private final View.OnClickListener mOkClickListener;
    private final View.OnClickListener mCancelClickListener;
    // endregion

    // region Constructors
    static {
        // Slots 0 to 4 hold views found by binding tags, and the IDs here fill slots 5 to 11,
        // giving the array length of 12 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data_inheritance_dialog_message, 5);
        sViewsWithIds.put(R.id.data_inheritance_dialog_notes_title, 6);
        sViewsWithIds.put(R.id.data_inheritance_dialog_notes_message, 7);
        sViewsWithIds.put(R.id.data_inheritance_dialog_attention, 8);
        sViewsWithIds.put(R.id.data_inheritance_dialog_inheritance_id, 9);
        sViewsWithIds.put(R.id.data_inheritance_dialog_inheritance_pass, 10);
        sViewsWithIds.put(R.id.cancel, 11);
    }

    public DataInheritanceDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DataInheritanceDialogBinding(DataBindingComponent bindingComponent,
                                         View root,
                                         Object[] objects) {
        // 3 is the number of observable slots: 0 email, 1 login-enabled, 2 password, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (CommonButton) objects[4]
                , (CommonButton) objects[11]
                , (TextView) objects[8]
                , (TextView) objects[9]
                , (TextView) objects[10]
                , (TextView) objects[5]
                , (TextView) objects[7]
                , (TextView) objects[6]
                , (EditText) objects[1]
                , (EditText) objects[2]);
        this.firstButton.setTag(null);
        this.firstEditText.setTag(null);
        this.mCardView = (CardView) objects[0];
        this.mCardView.setTag(null);
        this.mLoginButton = (CommonButton) objects[3];
        this.mLoginButton.setTag(null);
        this.secondEditText.setTag(null);
        setRootTag(root);
        mOkClickListener = new PositionClickListener(this, 1);
        mCancelClickListener = new PositionClickListener(this, 2);
        // Schedules the first executeBindings with the full-rebind bit, so listeners and texts are
        // set.
        invalidateAll();
    }
    // endregion

    // region Events
    @Override
    public final void onItemClick(int position, View v) {
        // A click that arrives before a view model is set does nothing in either case.
        switch (position) {
            case 1: {
                LoginViewModel loginViewModel = viewModel;
                boolean isLoginAction = loginViewModel != null;
                if (isLoginAction) {
                    loginViewModel.login();
                }
            }
            break;
            case 2: {
                LoginViewModel loginViewModel = viewModel;
                boolean isContactAction = loginViewModel != null;
                if (isContactAction) {
                    loginViewModel.onContactButtonClick();
                }
            }
        }
    }
    // endregion

    // region Helpers
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other ID returns false, so the caller knows
        // it was not consumed.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Every mask tested in executeBindings includes bit 0x8, so a new view model refreshes
            // all view-model-dependent views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Marks the matching dirty flag when a registered observable changes
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 email, 1 login-enabled, 2
        // password.
        switch (localFieldId) {
            case 0: {
                return onChangeIdObservable((ObservableValue<String>) object, fieldId);
            }
            case 1: {
                return onChangeStateObservable((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangePassObservable((ObservableValue<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIdObservable(ObservableValue<String> observable, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the email bit. Other IDs return false
        // and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePassObservable(ObservableValue<String> observable, int fieldId) {
        // Marks the password bit 0x4, which in executeBindings lies only inside the 0x1c and 0x1f
        // masks.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStateObservable(ObservableBoolean observable, int fieldId) {
        // Marks bit 0x2, which enables or disables firstButton on the next pass.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * This method invalidates the flags to start binding
     * Set flag of binding cycle
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: earlier bits are replaced, since 0x10 alone
            // already makes every block run.
            mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    /**
     * This method is called when the binding cycle is executed
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock. A change that arrives while bindings
            // run sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String idText = null;
        String pswdText = null;

        InheritancePassWatcher passListener = null;
        InheritanceIdWatcher idListener = null;

        boolean isEnabled = false;
        LoginViewModel loginViewModel = viewModel;

        // Activate view elements bindings
        ObservableValue<String> idObservable = null;
        ObservableBoolean enableObservable = null;
        ObservableValue<String> passObservable = null;
        // 0x19 covers email, 0x1a login-enabled and 0x1c password, each together with 0x8 and
        // 0x10. Example: a password change alone sets 0x4, so only the 0x1c blocks run and only
        // secondEditText is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19l) != 0) {
                idObservable = loginViewModel != null ? loginViewModel.getEmail() : null;
                // Registering a null observable drops the slot's previous listener, so an old view
                // model's email stops triggering rebinds.
                updateRegistration(0, idObservable);

                if (idObservable != null) {
                    idText = idObservable.get();
                }
            }

            // Watchers depend only on the view model object, so they are rebuilt only for bits 0x8
            // and 0x10. With a null view model, both listeners stay null.
            if ((dirtyFlags & 0x18l) != 0) {
                if (loginViewModel != null) {
                    if (idWatcher == null) {
                        idWatcher = new InheritanceIdWatcher();
                    }
                    idListener = idWatcher.setViewModel(loginViewModel);
                    if (passWatcher == null) {
                        passWatcher = new InheritancePassWatcher();
                    }
                    passListener = passWatcher.setViewModel(loginViewModel);
                }
            }

            if ((dirtyFlags & 0x1al) != 0) {
                enableObservable = loginViewModel != null ? loginViewModel.getLoginEnabled() : null;
                updateRegistration(1, enableObservable);
                if (enableObservable != null) {
                    isEnabled = enableObservable.get();
                }
            }

            if ((dirtyFlags & 0x1cl) != 0) {
                passObservable = loginViewModel != null ? loginViewModel.getPassword() : null;
                updateRegistration(2, passObservable);
                if (passObservable != null) {
                    pswdText = passObservable.get();
                }
            }
        }

        // Execute binding processes
        if ((dirtyFlags & 0x1al) != 0) {
            // isEnabled stays false when there is no view model or observable, so the button is
            // disabled.
            this.firstButton.setEnabled(isEnabled);
        }
        // The click listeners never change, so they are set only on a full rebind. firstButton
        // (the restore button, enabled with loginEnabled) logs in; the inquiry button contacts.
        if ((dirtyFlags & 0x10l) != 0) {
            this.firstButton.setOnClickListener(mOkClickListener);
            this.mLoginButton.setOnClickListener(mCancelClickListener);
        }
        if ((dirtyFlags & 0x19l) != 0) {
            TextViewBindingAdapter.setText(this.firstEditText, idText);
        }
        if ((dirtyFlags & 0x18l) != 0) {
            // firstEditText gets the pass watcher, whose afterTextChanged calls onEmailChanged,
            // and secondEditText gets the id watcher, which calls onPasswordChanged. The inverse
            // callback pushes each text into its observable.
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, passListener, idCallback);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, idListener, passCallback);
        }
        if ((dirtyFlags & 0x1cl) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, pswdText);
        }
    }

    /**
     * This method checks if any binding is still waiting to be executed
     *
     * @return true while dirty flags are set
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    // endregion

    // region Inner classes
    public static class InheritanceIdWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private LoginViewModel viewModel;

        /**
         * Returns itself only for a non-null view model; otherwise it returns null, and no
         * after-text watcher is installed.
         */
        public InheritanceIdWatcher setViewModel(LoginViewModel loginViewModel) {
            this.viewModel = loginViewModel;
            return loginViewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // Relies on a non-null viewModel, which holds because executeBindings installs this
            // only after setViewModel received one.
            this.viewModel.onPasswordChanged(arg0);
        }
    }

    public static class InheritancePassWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private LoginViewModel viewModel;

        public InheritancePassWatcher setViewModel(LoginViewModel loginViewModel) {
            this.viewModel = loginViewModel;
            return loginViewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // Installed on firstEditText, so this call reports edits to the email field.
            this.viewModel.onEmailChanged(arg0);
        }
    }
    // endregion
}
