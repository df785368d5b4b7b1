/*
 * Binds a profile form layout to a SignUpViewModel. executeBindings reads the view model's
 * observable fields into the text, visibility and colours of the views. Three inverse listeners
 * and a nickname text watcher write user edits back, and five click callbacks forward taps to the
 * view model's dialog, date-picker and update methods. State is shared through mDirtyFlags: local
 * observable field n sets bit 1<<n (n from 0 to 10), setting the view model sets 0x800, and
 * invalidateAll sets 0x1000. Setters and handlers only mark bits and request a rebind;
 * executeBindings takes and clears the bits and refreshes only the views whose mask overlaps them.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.view.SoftInputDetectableLinearLayout;

public class ProfileEditBinding extends MemberFormBaseBinding implements com.pelnoza.akb48mail.activity.listeners.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // mapBindings fills slots 0 to 13 from the layout's binding tags; views found by id
        // instead get the fixed slots 14 to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.close_button, 16);
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.nickname_title, 18);
        sViewsWithIds.put(R.id.nickname_caution, 19);
        sViewsWithIds.put(R.id.gender_title, 20);
        sViewsWithIds.put(R.id.country_title, 21);
        sViewsWithIds.put(R.id.prefs_title, 22);
        sViewsWithIds.put(R.id.birthday_title, 23);
        sViewsWithIds.put(R.id.favorite_member_title, 24);
    }
    // views
    private final com.pelnoza.akb48mail.view.SoftInputDetectableLinearLayout mSoftInputLayout;
    private final android.view.View mOverlay;
    private final android.widget.TextView mTitleView;
    private final android.widget.ProgressBar mProgressBar;
    /**
     * Created lazily in executeBindings and then reused; each rebind points it at the current view
     * model through bind.
     */
    private ProfileTextWatcher mTextWatcher;
    private SoftInputListener mSoftInputListener;
    /**
     * Reads the text of the country view and writes it into the view model's getCountryName field.
     * It is installed as the after-text-changed hook on country, and it writes nothing while the
     * view model or that field is null.
     */
    private androidx.databinding.InverseBindingListener mNicknameCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(country);
            com.pelnoza.akb48mail.viewmodel.SignUpViewModel formViewModel = mFormViewModel;
            boolean change = (formViewModel != null);
            if (change) {
                androidx.databinding.ObservableField<java.lang.String> formViewModelNickname = formViewModel.getCountryName();
                change = (formViewModelNickname != null);
                if (change) {
                    formViewModelNickname.set(newValue);
                }
            }
        }
    };
    /**
     * Reads the text of the favoriteMember view and writes it into getFavoriteMember, skipping the
     * write when the view model or the field is null.
     */
    private androidx.databinding.InverseBindingListener mCountryCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(favoriteMember);
            com.pelnoza.akb48mail.viewmodel.SignUpViewModel formViewModel = mFormViewModel;
            boolean change = (formViewModel != null);
            if (change) {
                androidx.databinding.ObservableField<java.lang.String> formViewModelCountry = formViewModel.getFavoriteMember();
                change = (formViewModelCountry != null);
                if (change) {
                    formViewModelCountry.set(newValue);
                }
            }
        }
    };
    /**
     * Reads the text of the prefs view and writes it into getPrefectureName, skipping the write
     * when the view model or the field is null.
     */
    private androidx.databinding.InverseBindingListener mBirthdayCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(prefs);
            com.pelnoza.akb48mail.viewmodel.SignUpViewModel formViewModel = mFormViewModel;
            boolean change = (formViewModel != null);
            if (change) {
                androidx.databinding.ObservableField<java.lang.String> formViewModelBirthday = formViewModel.getPrefectureName();
                change = (formViewModelBirthday != null);
                if (change) {
                    formViewModelBirthday.set(newValue);
                }
            }
        }
    };
    // click callback
    private final android.view.View.OnClickListener mPrefectureClickCallback;
    private final android.view.View.OnClickListener mGenderClickCallback;
    private final android.view.View.OnClickListener mPrefsClickCallback;
    private final android.view.View.OnClickListener mNicknameClickCallback;
    private final android.view.View.OnClickListener mBirthdayClickCallback;
    private final ConstraintLayout mRootView;
    /**
     * The value -1 marks every bit dirty until the constructor's invalidateAll narrows it to the
     * invalidate-all bit 0x1000.
     */
    private long mDirtyFlags = -1L;

    public ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 25 slots (indexes 0 to 24), from which the private constructor picks views
        // by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding has 11 local observable fields, matching cases 0 to 10 of onFieldChange and
        // the updateRegistration slots that executeBindings uses.
        super(bindingComponent, root, 11
                , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[23]
                , (android.widget.FrameLayout) bindings[11], (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[6], (androidx.constraintlayout.widget.Group) bindings[2]
                , (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[20], (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (android.widget.EditText) bindings[4], (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.Group) bindings[3], (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[15], (androidx.appcompat.widget.Toolbar) bindings[14]);
        // Tags are cleared once the views are mapped, so the binding markers do not stay on the
        // views.
        this.birthday.setTag(null);
        this.submitButton.setTag(null);
        this.country.setTag(null);
        this.countryGroup.setTag(null);
        this.favoriteMember.setTag(null);
        this.gender.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mSoftInputLayout = (com.pelnoza.akb48mail.view.SoftInputDetectableLinearLayout) bindings[1];
        this.mSoftInputLayout.setTag(null);
        this.mOverlay = (android.view.View) bindings[10];
        this.mOverlay.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[12];
        this.mTitleView.setTag(null);
        this.mProgressBar = (android.widget.ProgressBar) bindings[13];
        this.mProgressBar.setTag(null);
        this.nickname.setTag(null);
        this.prefs.setTag(null);
        this.prefsGroup.setTag(null);
        setRootTag(root);
        // listeners
        this.mPrefectureClickCallback = new com.pelnoza.akb48mail.activity.listeners.PositionClickListener(this, 2);
        this.mGenderClickCallback = new com.pelnoza.akb48mail.activity.listeners.PositionClickListener(this, 3);
        this.mPrefsClickCallback = new com.pelnoza.akb48mail.activity.listeners.PositionClickListener(this, 4);
        this.mNicknameClickCallback = new com.pelnoza.akb48mail.activity.listeners.PositionClickListener(this, 1);
        this.mBirthdayClickCallback = new com.pelnoza.akb48mail.activity.listeners.PositionClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1000 is in every mask that executeBindings tests, so the next pass
            // re-registers every observable and refreshes every view, including the one-time
            // listener wiring.
            mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change from local field n goes to a handler that sets bit 1<<n; for example, a change
        // on field 3 (the isLoading observable) sets 0x8. The return value tells the framework
        // whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeNicknameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeCountryField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeGenderField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeLoadingField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeInfoField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeBirthdayField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeEmailField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeOptionField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeSelectedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10:
                return onChangeDataField((com.pelnoza.akb48mail.binding.ObservableValue<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles field 1, the getBirthday observable, whose bit 0x2 refreshes the birthday text. In
     * every handler only fieldId 0, a change of the whole observable, marks the flag; other
     * property ids return false.
     */
    private boolean onChangeNicknameField(androidx.databinding.ObservableField<java.lang.String> NicknameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 2, the isBirthdayKnown observable, whose bit 0x4 recomputes the submit button
     * and title colours.
     */
    private boolean onChangeCountryField(androidx.databinding.ObservableBoolean CountryField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 8, the getCountryName observable, whose bit 0x100 refreshes the country text.
     */
    private boolean onChangeOptionField(androidx.databinding.ObservableField<java.lang.String> OptionField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 6, the getFavoriteMember observable, whose bit 0x40 refreshes the
     * favoriteMember text.
     */
    private boolean onChangeBirthdayField(androidx.databinding.ObservableField<java.lang.String> BirthdayField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 0, the getGender observable, whose bit 0x1 refreshes the gender text through
     * setGenderText.
     */
    private boolean onChangeNameField(androidx.databinding.ObservableField<java.lang.String> NameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 9, the isCountrySelectable observable, whose bit 0x200 toggles countryGroup
     * visibility.
     */
    private boolean onChangeSelectedField(androidx.databinding.ObservableBoolean SelectedField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 3, the isLoading observable, whose bit 0x8 toggles the overlay, title and
     * progress bar.
     */
    private boolean onChangeGenderField(androidx.databinding.ObservableBoolean GenderField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 5, the isPrefectureListEmpty observable, whose bit 0x20 toggles prefsGroup
     * visibility.
     */
    private boolean onChangeInfoField(androidx.databinding.ObservableBoolean InfoField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 10, the getNickname observable, whose bit 0x400 refreshes the nickname text.
     */
    private boolean onChangeDataField(com.pelnoza.akb48mail.binding.ObservableValue<java.lang.String> DataField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 7, the getPrefectureName observable, whose bit 0x80 refreshes the prefs text.
     */
    private boolean onChangeEmailField(androidx.databinding.ObservableField<java.lang.String> EmailField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles field 4, the isRegisterEnabled observable, whose bit 0x10 toggles submitButton
     * visibility.
     */
    private boolean onChangeLoadingField(androidx.databinding.ObservableBoolean LoadingField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        boolean formViewModelRegisterButton;
        boolean formViewModelNameField;
        boolean callbackArg_0_1;
        boolean formViewModelBirthdayField;
        switch (sourceId) {
            case 1: {
                // formViewModel != null
                formViewModelNameField = (mFormViewModel != null);
                if (formViewModelNameField) {
                    mFormViewModel.showCountryDialog();
                }
                break;
            }
            case 2: {
                // formViewModel != null
                formViewModelBirthdayField = (mFormViewModel != null);
                if (formViewModelBirthdayField) {
                    mFormViewModel.showPrefectureDialog();
                }
                break;
            }
            case 3: {
                // formViewModel != null
                callbackArg_0_1 = (mFormViewModel != null);
                if (callbackArg_0_1) {
                    mFormViewModel.showFavoriteDialog();
                }
                break;
            }
            case 4: {
                // formViewModel != null
                formViewModelRegisterButton = (mFormViewModel != null);
                if (formViewModelRegisterButton) {
                    mFormViewModel.requestUpdate();
                }
                break;
            }
            case 5: {
                if (mFormViewModel != null) {
                    mFormViewModel.showDatePicker();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the formViewModel variable is recognised; any other id returns false so the caller
        // can tell the value was not applied.
        if (BR.formViewModel == variableId) {
            setFormViewModel((com.pelnoza.akb48mail.viewmodel.SignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFormViewModel(com.pelnoza.akb48mail.viewmodel.SignUpViewModel FormViewModel) {
        // Bit 0x800 is in every view-model mask (0x1800 plus a field bit). The next pass therefore
        // re-reads all eleven observables from the new model and moves each registration slot onto
        // them.
        this.mFormViewModel = FormViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Runs in two phases: first it recomputes values and moves registrations for each dirty mask,
     * then it pushes those values into the views under the same masks. Locals keep their defaults
     * (null text, false flags, colour 0) whenever the model or a field is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // mid-pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnoza.akb48mail.viewmodel.SignUpViewModel formViewModel = mFormViewModel;
        java.lang.String formViewModelGenderGet = null;
        java.lang.String formViewModelBirthdayGet = null;
        int titleTextColor = 0;
        int submitButtonColor = 0;
        boolean formViewModelLoadingGet = false;
        boolean notLoading = false;
        boolean formViewModelSubmitVisibleGet = false;
        boolean prefsGroupVisible = false;
        java.lang.String formViewModelFavoriteMemberGet = null;
        java.lang.String formViewModelPrefsGet = null;
        java.lang.String formViewModelCountryGet = null;
        boolean formViewModelCountryGroupVisibleGet = false;
        java.lang.String formViewModelNicknameGet = null;
        SoftInputListener formViewModelSoftInputListener = null;
        ProfileTextWatcher formViewModelTextWatcher = null;
        // 0x1fff covers bits 0 to 12, so the compute phase runs whenever any flag is set.
        if (((dirtyFlags & 0x1fffL)) != 0) {
            // For example, mask 0x1801 re-reads gender when field 0 changed, when the view model
            // was replaced, or when everything was invalidated.
            if (((dirtyFlags & 0x1801L)) != 0) {
                androidx.databinding.ObservableField<java.lang.String> formViewModelGender = null;
                if (formViewModel != null) {
                    formViewModelGender = formViewModel.getGender();
                }
                // updateRegistration runs even with null, so slot 0 stops observing the previous
                // model's field when the model is removed.
                updateRegistration(0, formViewModelGender);
                if (formViewModelGender != null) {
                    formViewModelGenderGet = formViewModelGender.get();
                }
            }
            if (((dirtyFlags & 0x1802L)) != 0) {
                androidx.databinding.ObservableField<java.lang.String> formViewModelBirthday = null;
                if (formViewModel != null) {
                    formViewModelBirthday = formViewModel.getBirthday();
                }
                updateRegistration(1, formViewModelBirthday);
                if (formViewModelBirthday != null) {
                    formViewModelBirthdayGet = formViewModelBirthday.get();
                }
            }
            // The listener objects are only rebound when a model exists; otherwise both locals
            // stay null and the views have them removed further down.
            if (((dirtyFlags & 0x1800L)) != 0 && formViewModel != null) {
                if (mSoftInputListener == null) {
                    mSoftInputListener = new SoftInputListener();
                }
                formViewModelSoftInputListener = mSoftInputListener.bind(formViewModel);
                if (mTextWatcher == null) {
                    mTextWatcher = new ProfileTextWatcher();
                }
                formViewModelTextWatcher = mTextWatcher.bind(formViewModel);
            }
            if (((dirtyFlags & 0x1804L)) != 0) {
                androidx.databinding.ObservableBoolean formViewModelSubmitEnabled = null;
                if (formViewModel != null) {
                    formViewModelSubmitEnabled = formViewModel.isBirthdayKnown();
                }
                updateRegistration(2, formViewModelSubmitEnabled);
                boolean formViewModelSubmitEnabledGet = false;
                if (formViewModelSubmitEnabled != null) {
                    formViewModelSubmitEnabledGet = formViewModelSubmitEnabled.get();
                }
                if (((dirtyFlags & 0x1804L)) != 0) {
                    if (formViewModelSubmitEnabledGet) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                // When the known flag is true the title is white and the button pink; when it is
                // false, or the observable is null, the title is white50 and the button
                // lite_gray_3.
                titleTextColor = getColorFromResource(mTitleView, formViewModelSubmitEnabledGet ? R.color.white : R.color.white50);
                submitButtonColor = getColorFromResource(submitButton, formViewModelSubmitEnabledGet ? R.color.pink : R.color.lite_gray_3);
            }
            if (((dirtyFlags & 0x1808L)) != 0) {
                androidx.databinding.ObservableBoolean formViewModelLoading = null;
                if (formViewModel != null) {
                    formViewModelLoading = formViewModel.isLoading();
                }
                updateRegistration(3, formViewModelLoading);
                if (formViewModelLoading != null) {
                    formViewModelLoadingGet = formViewModelLoading.get();
                }
                // A null isLoading observable counts as not loading, which keeps the title shown
                // and the overlay hidden.
                notLoading = !formViewModelLoadingGet;
            }
            if (((dirtyFlags & 0x1810L)) != 0) {
                androidx.databinding.ObservableBoolean formViewModelSubmitVisible = null;
                if (formViewModel != null) {
                    formViewModelSubmitVisible = formViewModel.isRegisterEnabled();
                }
                updateRegistration(4, formViewModelSubmitVisible);
                if (formViewModelSubmitVisible != null) {
                    formViewModelSubmitVisibleGet = formViewModelSubmitVisible.get();
                }
            }
            if (((dirtyFlags & 0x1820L)) != 0) {
                androidx.databinding.ObservableBoolean formViewModelPrefsHidden = null;
                if (formViewModel != null) {
                    formViewModelPrefsHidden = formViewModel.isPrefectureListEmpty();
                }
                updateRegistration(5, formViewModelPrefsHidden);
                // A null observable or a false value makes prefsGroup visible; only a true value
                // hides it.
                prefsGroupVisible = !(formViewModelPrefsHidden != null ? formViewModelPrefsHidden.get() : false);
            }
            if (((dirtyFlags & 0x1840L)) != 0) {
                androidx.databinding.ObservableField<java.lang.String> formViewModelFavoriteMember = null;
                if (formViewModel != null) {
                    formViewModelFavoriteMember = formViewModel.getFavoriteMember();
                }
                updateRegistration(6, formViewModelFavoriteMember);
                if (formViewModelFavoriteMember != null) {
                    formViewModelFavoriteMemberGet = formViewModelFavoriteMember.get();
                }
            }
            if (((dirtyFlags & 0x1880L)) != 0) {
                androidx.databinding.ObservableField<java.lang.String> formViewModelPrefs = null;
                if (formViewModel != null) {
                    formViewModelPrefs = formViewModel.getPrefectureName();
                }
                updateRegistration(7, formViewModelPrefs);
                if (formViewModelPrefs != null) {
                    formViewModelPrefsGet = formViewModelPrefs.get();
                }
            }
            if (((dirtyFlags & 0x1900L)) != 0) {
                androidx.databinding.ObservableField<java.lang.String> formViewModelCountry = null;
                if (formViewModel != null) {
                    formViewModelCountry = formViewModel.getCountryName();
                }
                updateRegistration(8, formViewModelCountry);
                if (formViewModelCountry != null) {
                    formViewModelCountryGet = formViewModelCountry.get();
                }
            }
            if (((dirtyFlags & 0x1a00L)) != 0) {
                androidx.databinding.ObservableBoolean formViewModelCountryGroupVisible = null;
                if (formViewModel != null) {
                    formViewModelCountryGroupVisible = formViewModel.isCountrySelectable();
                }
                updateRegistration(9, formViewModelCountryGroupVisible);
                if (formViewModelCountryGroupVisible != null) {
                    formViewModelCountryGroupVisibleGet = formViewModelCountryGroupVisible.get();
                }
            }
            if (((dirtyFlags & 0x1c00L)) != 0) {
                com.pelnoza.akb48mail.binding.ObservableValue<java.lang.String> formViewModelNickname = null;
                if (formViewModel != null) {
                    formViewModelNickname = formViewModel.getNickname();
                }
                updateRegistration(10, formViewModelNickname);
                if (formViewModelNickname != null) {
                    formViewModelNicknameGet = formViewModelNickname.get();
                }
            }
        }
        // The apply phase uses the same masks as the compute phase, so a view is touched only when
        // its value was recomputed in this pass.
        if ((dirtyFlags & 0x1802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthday, formViewModelBirthdayGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitButton, androidx.databinding.adapters.Converters.convertColorToDrawable(submitButtonColor));
            this.mTitleView.setTextColor(titleTextColor);
        }
        // Runs only on full invalidation. The click listeners and inverse watchers read
        // mFormViewModel at event time, so they stay valid when the view model changes.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.submitButton.setOnClickListener(this.mPrefsClickCallback);
            this.birthday.setOnClickListener(this.mBirthdayClickCallback);
            this.country.setOnClickListener(this.mNicknameClickCallback);
            // Only the after-text-changed slot is filled, so each edit of country is copied into
            // the model through mNicknameCallback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.country, null, null, null, mNicknameCallback);
            this.favoriteMember.setOnClickListener(this.mGenderClickCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.favoriteMember, null, null, null, mCountryCallback);
            this.prefs.setOnClickListener(this.mPrefectureClickCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.prefs, null, null, null, mBirthdayCallback);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            com.pelnoza.akb48mail.util.ViewExtensionsKt.setVisible(this.submitButton, formViewModelSubmitVisibleGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, formViewModelCountryGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            com.pelnoza.akb48mail.util.ViewExtensionsKt.setVisible(this.countryGroup, formViewModelCountryGroupVisibleGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteMember, formViewModelFavoriteMemberGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            com.pelnoza.akb48mail.util.ViewExtensionsKt.setGenderText(this.gender, formViewModelGenderGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // When no model is set, both the listener and the watcher are null, which detaches
            // them from the views.
            this.mSoftInputLayout.setOnSoftInputVisibleListener(formViewModelSoftInputListener);
            // The nickname field gets the on-text-changed hook that feeds onNicknameChanged, while
            // its displayed text comes from getNickname under mask 0x1c00.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickname, null, formViewModelTextWatcher, null, null);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // While loading, the overlay and progress bar show and the title hides.
            com.pelnoza.akb48mail.util.ViewExtensionsKt.setVisible(this.mOverlay, formViewModelLoadingGet);
            com.pelnoza.akb48mail.util.ViewExtensionsKt.setVisible(this.mTitleView, notLoading);
            com.pelnoza.akb48mail.util.ViewExtensionsKt.setVisible(this.mProgressBar, formViewModelLoadingGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, formViewModelNicknameGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prefs, formViewModelPrefsGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            com.pelnoza.akb48mail.util.ViewExtensionsKt.setVisible(this.prefsGroup, prefsGroupVisible);
        }

    }


    // Listener Stub Implementations
    public static class SoftInputListener implements SoftInputDetectableLinearLayout.OnSoftInputVisibleListener {
        /**
         * The model that events are forwarded to. In executeBindings it is only set through bind
         * with a non-null model.
         */
        private com.pelnoza.akb48mail.viewmodel.SignUpViewModel value;

        @Override
        public void onSoftInputVisible(boolean SoftInputVisible) {
            // Forwards the keyboard's visibility as the model's register-blocked state.
            this.value.setRegisterBlocked(SoftInputVisible);
        }

        public SoftInputListener bind(com.pelnoza.akb48mail.viewmodel.SignUpViewModel value) {
            this.value = value;
            // bind returns null for a null model, so a caller can hand the result straight to a
            // view to detach the listener.
            return (value == null) ? null : this;
        }
    }

    /**
     * Uses the same bind pattern as SoftInputListener and forwards each nickname text change, with
     * its start, before and count, to onNicknameChanged.
     */
    public static class ProfileTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.pelnoza.akb48mail.viewmodel.SignUpViewModel value;

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            this.value.onNicknameChanged(s, start, before, count);
        }

        public ProfileTextWatcher bind(com.pelnoza.akb48mail.viewmodel.SignUpViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}
