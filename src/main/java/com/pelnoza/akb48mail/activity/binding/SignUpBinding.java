/*
 * Connects the sign-up views to a SignUpViewModel in both directions: view-model observables drive
 * texts, visibility, colours and checked states, and edits and taps in the views are written back
 * or forwarded as view-model calls. Each watched observable is registered under a local id from 0
 * to 12, and a change to it sets one bit of mDirtyFlags. setViewModel and invalidateAll set the
 * higher bits 0x2000 and 0x4000. After requestRebind, executeBindings takes and clears the bits,
 * re-reads only the observables whose masks match, and then pushes the values into views. Static
 * click and inverse listeners are wired only on a full invalidation; the soft-input and
 * text-change listeners are rebound whenever the view model changes.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.PositionClickListener;
import com.pelnoza.akb48mail.binding.ObservableValue;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.view.SoftInputDetectableLinearLayout;
import com.pelnoza.akb48mail.viewmodel.SignUpViewModel;

public class SignUpBinding extends AccountInputBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions take array slots 14 to 28. Slots 0 to 13 hold
     * the tagged views that the bindings below update.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_message, 14);
        sViewsWithIds.put(R.id.soft_input_detectable_linear_layout, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.nickname_title, 17);
        sViewsWithIds.put(R.id.nickname_caution, 18);
        sViewsWithIds.put(R.id.gender_title, 19);
        sViewsWithIds.put(R.id.gender, 20);
        sViewsWithIds.put(R.id.gender_caution, 21);
        sViewsWithIds.put(R.id.country_title, 22);
        sViewsWithIds.put(R.id.prefs_title, 23);
        sViewsWithIds.put(R.id.sign_up_birthday_title, 24);
        sViewsWithIds.put(R.id.sign_up_birthday_caution1, 25);
        sViewsWithIds.put(R.id.sign_up_birthday_caution2, 26);
        sViewsWithIds.put(R.id.favorite_member_title, 27);
        sViewsWithIds.put(R.id.favorite_member_caution1, 28);
    }
    /**
     * These views are kept here rather than in AccountInputBinding. They are taken from slots 0,
     * 10 to 13, 4 and 5 and set up in the constructor.
     */
    private final SoftInputDetectableLinearLayout softInputLayout;
    private final View headerView;
    private final FrameLayout prefsContainer;
    private final TextView captionText;
    private final ProgressBar progressBar;
    private final RadioButton maleRadio;
    private final RadioButton femaleRadio;
    /**
     * The five listeners are each built with a number, and onItemClick switches on that number. 4
     * on valueText opens the favourite dialog, 5 on prefsContainer requests the update, 1 on
     * labelSecond opens the country dialog, 2 on statusText opens the prefecture dialog, and 3 on
     * labelFirst opens the date picker.
     */
    private final View.OnClickListener mSignUpClickListener;
    private final View.OnClickListener mPrefsClickListener;
    private final View.OnClickListener mNicknameClickListener;
    private final View.OnClickListener mFavoriteClickListener;
    private final View.OnClickListener mBackClickListener;
    /**
     * Created lazily in executeBindings and then reused. Each view-model change only re-points its
     * viewModel field through bindViewModel.
     */
    private SoftInputListener mSoftInputListener;
    private TextChangedListener mTextChangedListener;
    private InverseBindingListener mNicknameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueText = TextViewBindingAdapter.getTextString(labelSecond);
            SignUpViewModel viewModel = SignUpBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> countryName = viewModel.getCountryName();
                if (countryName != null) {
                    countryName.set(valueText);
                }
            }
        }
    };
    private InverseBindingListener mAddressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueText = TextViewBindingAdapter.getTextString(SignUpBinding.this.valueText);
            SignUpViewModel viewModel = SignUpBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> favoriteMember = viewModel.getFavoriteMember();
                if (favoriteMember != null) {
                    favoriteMember.set(valueText);
                }
            }
        }
    };
    private InverseBindingListener mMaleCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isMale = maleRadio.isChecked();
            SignUpViewModel viewModel = SignUpBinding.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean isFemale = viewModel.isFemale();
                if (isFemale != null) {
                    isFemale.set(isMale);
                }
            }
        }
    };
    private InverseBindingListener mFemaleCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isMale = femaleRadio.isChecked();
            SignUpViewModel viewModel = SignUpBinding.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean isMaleField = viewModel.isMale();
                if (isMaleField != null) {
                    isMaleField.set(isMale);
                }
            }
        }
    };
    private InverseBindingListener mFavoriteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueText = TextViewBindingAdapter.getTextString(statusText);
            SignUpViewModel viewModel = SignUpBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> prefectureName = viewModel.getPrefectureName();
                if (prefectureName != null) {
                    prefectureName.set(valueText);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x1000 each mark one observable, matching local ids 0 to 12 as mapped in
     * onFieldChange. 0x2000 marks a new view model and 0x4000 a full invalidation. The initial -1
     * reports pending work until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;
    public static class TextChangedListener implements TextViewBindingAdapter.OnTextChanged {
        private SignUpViewModel viewModel;

        public com.pelnoza.akb48mail.activity.binding.SignUpBinding.TextChangedListener bindViewModel(SignUpViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // There is no null check here. The listener is handed to a view only after
            // bindViewModel was given a non-null view model.
            viewModel.onNicknameChanged(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Passes each soft-keyboard visibility change to setRegisterBlocked: true while the keyboard
     * is visible, false once it hides.
     */
    public static class SoftInputListener implements SoftInputDetectableLinearLayout.OnSoftInputVisibleListener {
        private SignUpViewModel viewModel;

        @Override
        public void onSoftInputVisible(boolean arg0) {
            viewModel.setRegisterBlocked(arg0);
        }

        public com.pelnoza.akb48mail.activity.binding.SignUpBinding.SoftInputListener bindViewModel(SignUpViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
    }
    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        // Fills 29 slots: the tagged bound views plus the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] projBindings) {
        // The 13 is the number of observable slots that updateRegistration uses, ids 0 to 12. The
        // views that follow are handed to AccountInputBinding's fields, such as labelFirst and
        // statusText, which this class updates.
        super(bindingComponent, root, 13
                , (TextView) projBindings[8]
                , (TextView) projBindings[6]
                , (Group) projBindings[1]
                , (TextView) projBindings[22]
                , (TextView) projBindings[9]
                , (TextView) projBindings[28]
                , (TextView) projBindings[27]
                , (RadioGroup) projBindings[20]
                , (TextView) projBindings[21]
                , (TextView) projBindings[19]
                , (Guideline) projBindings[16]
                , (EditText) projBindings[3]
                , (TextView) projBindings[18]
                , (TextView) projBindings[17]
                , (TextView) projBindings[7]
                , (Group) projBindings[2]
                , (TextView) projBindings[23]
                , (TextView) projBindings[25]
                , (TextView) projBindings[26]
                , (TextView) projBindings[24]
                , (ConstraintLayout) projBindings[15]
                , (TextView) projBindings[14]
        );
        // Each setTag(null) removes the tag that mapBindings used to locate the view, once the
        // view is held in a field.
        this.labelFirst.setTag(null);
        this.labelSecond.setTag(null);
        this.groupFirst.setTag(null);
        this.valueText.setTag(null);
        this.softInputLayout = (SoftInputDetectableLinearLayout) projBindings[0];
        this.softInputLayout.setTag(null);
        this.headerView = (View) projBindings[10];
        this.headerView.setTag(null);
        this.prefsContainer = (FrameLayout) projBindings[11];
        this.prefsContainer.setTag(null);
        this.captionText = (TextView) projBindings[12];
        this.captionText.setTag(null);
        this.progressBar = (ProgressBar) projBindings[13];
        this.progressBar.setTag(null);
        this.maleRadio = (RadioButton) projBindings[4];
        this.maleRadio.setTag(null);
        this.femaleRadio = (RadioButton) projBindings[5];
        this.femaleRadio.setTag(null);
        this.inputText.setTag(null);
        this.statusText.setTag(null);
        this.groupSecond.setTag(null);
        setRootTag(root);
        // The click listeners need this binding as their callback, so they are built only after
        // the superclass constructor has run.
        this.mSignUpClickListener = new PositionClickListener(this, 4);
        this.mPrefsClickListener = new PositionClickListener(this, 5);
        this.mNicknameClickListener = new PositionClickListener(this, 1);
        this.mFavoriteClickListener = new PositionClickListener(this, 2);
        this.mBackClickListener = new PositionClickListener(this, 3);
        // Marks everything dirty, so the first executeBindings wires all listeners and reads every
        // observable.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set. It reads under the same lock that every writer of
            // mDirtyFlags uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4000 requests a full rebind
            mDirtyFlags = 0x4000L;
        }
        // Only schedules executeBindings; the views are not updated inside this call.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library calls this when an observable registered under localFieldId changes. Ids
        // follow the updateRegistration calls in executeBindings: 0 birthday, 1 isBirthdayKnown, 2
        // isLoading, 3 isRegisterEnabled, 4 isMale, 5 isPrefectureListEmpty, 6 favoriteMember, 7
        // prefectureName, 8 birthYear, 9 isFemale, 10 countryName, 11 isCountrySelectable, 12
        // nickname. Returning true makes the binding rebind.
        switch (localFieldId) {
            case 0 :
                return onNicknameChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onValidChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onGenderChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onAgreedChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onPrefsChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onCountryChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onSelectedIdChanged((ObservableInt) object, fieldId);
            case 9 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 10 :
                return onBirthdayChanged((ObservableField<String>) object, fieldId);
            case 11 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 12 :
                return onErrorChanged((ObservableValue<String>) object, fieldId);
        }
        return false;
    }
    private boolean onNicknameChanged(ObservableField<String> nickname, int fieldId) {
        // Only whole-value change notifications (BR._all) count. Any other property id returns
        // false and leaves the dirty bits unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 1, isBirthdayKnown. Bit 0x2 drives the prefsContainer background and the
     * captionText colour.
     */
    private boolean onValidChanged(ObservableBoolean isValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGenderChanged(ObservableBoolean isFemale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAgreedChanged(ObservableBoolean isAgreed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedChanged(ObservableBoolean isMale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onPrefsChanged(ObservableBoolean isPrefectureListEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountryChanged(ObservableField<String> countryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> prefectureName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 8, birthYear. Bit 0x100 shares the 0x6101 mask with the birthday bit, because
     * either can change labelFirst's text.
     */
    private boolean onSelectedIdChanged(ObservableInt birthYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean isCountrySelectable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onBirthdayChanged(ObservableField<String> birthday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean isLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(ObservableValue<String> error, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onItemClick(int position, View view) {
        // Each case does nothing while no view model is set. Unknown positions fall through the
        // switch and are ignored.
        switch(position) {
            case 1: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showCountryDialog();
                }
                break;
            }
            case 2: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showPrefectureDialog();
                }
                break;
            }
            case 3: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showDatePicker();
                }
                break;
            }
            case 4: {
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showFavoriteDialog();
                }
                break;
            }
            case 5: {
                SignUpViewModel viewModel = this.viewModel;
                // The button takes the tap only while it shows enabled (isBirthdayKnown: a nickname
                // and a favourite member are set).
                if (viewModel != null && viewModel.isBirthdayKnown().get()) {
                    viewModel.requestUpdate();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false so that the caller can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SignUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2000 is included in every 0x6xxx mask, so a new view model re-reads all
            // observables and re-registers them against the new instance.
            mDirtyFlags |= 0x2000L;
        }

        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. Changes that arrive while views are
        // being updated set fresh bits for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults (false, 0, null) are what the views receive when the view model or one of
        // its fields is null.
        int valueTextColor = 0;
        int prefsColor = 0;
        boolean male = false;
        boolean prefectureListNotEmpty = false;
        String favoriteMemberText = null;
        String prefectureNameText = null;
        String countryNameText = null;
        boolean countrySelectableValue = false;
        boolean registerEnabled = false;
        boolean loading = false;
        boolean notLoading = false;
        boolean female = false;
        String nicknameText = null;
        boolean birthYearIsZero = false;
        com.pelnoza.akb48mail.activity.binding.SignUpBinding.SoftInputListener viewModelSoftInputListener = null;


        SignUpViewModel viewModel = this.viewModel;

        String valueLabelValue = null;
        com.pelnoza.akb48mail.activity.binding.SignUpBinding.TextChangedListener viewModelTextChangedListener = null;


        // Any of bits 0x1 to 0x4000 requires at least one value to be recomputed. With none set,
        // all the blocks below are skipped.
        if (((dirtyFlags & 0x7fffL) != 0)) {
            if (((dirtyFlags & 0x6000L) != 0)) {
                if (viewModel != null) {
                    // read viewModel::setRegisterBlocked
                    if (mSoftInputListener == null) {
                        mSoftInputListener = new SoftInputListener();
                    }
                    viewModelSoftInputListener = mSoftInputListener.bindViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onNicknameChanged
                    if (mTextChangedListener == null) {
                        mTextChangedListener = new TextChangedListener();
                    }
                    viewModelTextChangedListener = mTextChangedListener.bindViewModel(viewModel);
                }
            }
            if (((dirtyFlags & 0x6002L) != 0)) {
                {
                    // read viewModel::isBirthdayKnown
                    ObservableBoolean viewModelIsBirthdayKnownGet = null;
                    // read viewModel::isBirthdayKnown.get()
                    boolean viewModelIsBirthdayKnownGet1 = false;
                    viewModelIsBirthdayKnownGet = viewModel != null ? viewModel.isBirthdayKnown() : null;
                    // Registers this observable under id 1, replacing any earlier one in that
                    // slot. With a null view model, the null passed here clears the slot.
                    updateRegistration(1, viewModelIsBirthdayKnownGet);

                    viewModelIsBirthdayKnownGet1 = viewModelIsBirthdayKnownGet != null ? viewModelIsBirthdayKnownGet.get() : false;
                    if ((dirtyFlags & 0x6002L) != 0) {
                        dirtyFlags |= ((viewModelIsBirthdayKnownGet1) ? (0x10000L | 0x100000L) : (0x8000L | 0x80000L));
                    }
                    // viewModel::isBirthdayKnown.get() ? @color/white : @color/white50
                    valueTextColor = ViewDataBinding.getColorFromResource(captionText, viewModelIsBirthdayKnownGet1 ? R.color.white : R.color.white50);
                    // viewModel::isBirthdayKnown.get() ? @color/pink : @color/lite_gray_3
                    prefsColor = ViewDataBinding.getColorFromResource(prefsContainer, viewModelIsBirthdayKnownGet1 ? R.color.pink : R.color.lite_gray_3);
                }
            }
            if (((dirtyFlags & 0x6004L) != 0)) {
                {
                    // read viewModel::isLoading
                    ObservableBoolean viewModelIsLoadingGet = null;
                    // read viewModel::isLoading.get()
                    boolean viewModelIsLoadingGet1 = false;
                    // read !viewModel::isLoading.get()
                    boolean viewModelIsLoadingGet2 = false;
                    viewModelIsLoadingGet = viewModel != null ? viewModel.isLoading() : null;
                    updateRegistration(2, viewModelIsLoadingGet);

                    viewModelIsLoadingGet1 = viewModelIsLoadingGet != null ? viewModelIsLoadingGet.get() : false;
                    // The negation is kept separately so that the caption can be shown while not
                    // loading, opposite to the header and progress bar.
                    viewModelIsLoadingGet2 = !viewModelIsLoadingGet1;
                    loading = viewModelIsLoadingGet1;
                    notLoading = viewModelIsLoadingGet2;
                }
            }
            if (((dirtyFlags & 0x6008L) != 0)) {
                {
                    // read viewModel::isRegisterEnabled
                    ObservableBoolean viewModelIsRegisterEnabled = null;
                    // read viewModel::isRegisterEnabled.get()
                    boolean viewModelIsRegisterEnabledGet = false;
                    viewModelIsRegisterEnabled = viewModel != null ? viewModel.isRegisterEnabled() : null;
                    updateRegistration(3, viewModelIsRegisterEnabled);

                    viewModelIsRegisterEnabledGet = viewModelIsRegisterEnabled != null ? viewModelIsRegisterEnabled.get() : false;
                    registerEnabled = viewModelIsRegisterEnabledGet;
                }
            }
            if (((dirtyFlags & 0x6010L) != 0)) {
                {
                    // read viewModel::isMale
                    ObservableBoolean viewModelIsMale = null;
                    // read viewModel::isMale.get()
                    boolean viewModelIsMaleGet = false;
                    viewModelIsMale = viewModel != null ? viewModel.isMale() : null;
                    updateRegistration(4, viewModelIsMale);

                    viewModelIsMaleGet = viewModelIsMale != null ? viewModelIsMale.get() : false;
                    male = viewModelIsMaleGet;
                }
            }
            if (((dirtyFlags & 0x6020L) != 0)) {
                {
                    // read viewModel::isPrefectureListEmpty
                    ObservableBoolean viewModelIsPrefectureListEmpty = null;
                    // read viewModel::isPrefectureListEmpty.get()
                    boolean viewModelIsPrefectureListEmptyGet = false;
                    viewModelIsPrefectureListEmpty = viewModel != null ? viewModel.isPrefectureListEmpty() : null;
                    updateRegistration(5, viewModelIsPrefectureListEmpty);

                    viewModelIsPrefectureListEmptyGet = viewModelIsPrefectureListEmpty != null ? viewModelIsPrefectureListEmpty.get() : false;
                    // Inverted, so that groupSecond is visible only while the prefecture list has
                    // entries.
                    prefectureListNotEmpty = !viewModelIsPrefectureListEmptyGet;
                }
            }
            if (((dirtyFlags & 0x6040L) != 0)) {
                {
                    // read viewModel::favoriteMember
                    ObservableField<String> viewModelFavoriteMember = null;
                    // read viewModel::favoriteMember.get()
                    java.lang.String viewModelFavoriteMemberGet = null;
                    viewModelFavoriteMember = viewModel != null ? viewModel.getFavoriteMember() : null;
                    updateRegistration(6, viewModelFavoriteMember);

                    viewModelFavoriteMemberGet = viewModelFavoriteMember != null ? viewModelFavoriteMember.get() : null;
                    favoriteMemberText = viewModelFavoriteMemberGet;
                }
            }
            if (((dirtyFlags & 0x6080L) != 0)) {
                {
                    // read viewModel::prefectureName
                    ObservableField<String> viewModelPrefectureName = null;
                    // read viewModel::prefectureName.get()
                    java.lang.String viewModelPrefectureNameGet = null;
                    viewModelPrefectureName = viewModel != null ? viewModel.getPrefectureName() : null;
                    updateRegistration(7, viewModelPrefectureName);

                    viewModelPrefectureNameGet = viewModelPrefectureName != null ? viewModelPrefectureName.get() : null;
                    prefectureNameText = viewModelPrefectureNameGet;
                }
            }
            if (((dirtyFlags & 0x6101L) != 0)) {
                {
                    // read viewModel::birthYear
                    ObservableInt viewModelBirthYear = null;
                    // read viewModel::birthYear.get()
                    int viewModelBirthYearGet = 0;
                    viewModelBirthYear = viewModel != null ? viewModel.getBirthYear() : null;
                    updateRegistration(8, viewModelBirthYear);

                    viewModelBirthYearGet = viewModelBirthYear != null ? viewModelBirthYear.get() : 0;
                    // read viewModel::birthYear.get() == 0
                    birthYearIsZero = (viewModelBirthYearGet) == (0);

                    // 0x20000 makes the birthday text be read below
                    if ((dirtyFlags & 0x6101L) != 0) {
                        dirtyFlags |= ((birthYearIsZero) ? (0x40000L) : (0x20000L));
                    }
                }
            }
            if (((dirtyFlags & 0x6200L) != 0)) {
                {
                    // read viewModel::isFemale
                    ObservableBoolean viewModelIsFemale = null;
                    // read viewModel::isFemale.get()
                    boolean viewModelIsFemaleGet = false;
                    viewModelIsFemale = viewModel != null ? viewModel.isFemale() : null;
                    updateRegistration(9, viewModelIsFemale);

                    viewModelIsFemaleGet = viewModelIsFemale != null ? viewModelIsFemale.get() : false;
                    female = viewModelIsFemaleGet;
                }
            }
            if (((dirtyFlags & 0x6400L) != 0)) {
                {
                    // read viewModel::countryName
                    ObservableField<String> viewModelCountryName = null;
                    // read viewModel::countryName.get()
                    java.lang.String viewModelCountryNameGet = null;
                    viewModelCountryName = viewModel != null ? viewModel.getCountryName() : null;
                    updateRegistration(10, viewModelCountryName);

                    viewModelCountryNameGet = viewModelCountryName != null ? viewModelCountryName.get() : null;
                    countryNameText = viewModelCountryNameGet;
                }
            }
            if (((dirtyFlags & 0x6800L) != 0)) {
                {
                    // read viewModel::isCountrySelectable
                    ObservableBoolean viewModelIsCountrySelectable = null;
                    // read viewModel::isCountrySelectable.get()
                    boolean viewModelIsCountrySelectableGet = false;
                    viewModelIsCountrySelectable = viewModel != null ? viewModel.isCountrySelectable() : null;
                    updateRegistration(11, viewModelIsCountrySelectable);

                    viewModelIsCountrySelectableGet = viewModelIsCountrySelectable != null ? viewModelIsCountrySelectable.get() : false;
                    countrySelectableValue = viewModelIsCountrySelectableGet;
                }
            }
            // nickname is an ObservableValue, not an ObservableField, and is watched under id 12.
            // Its mask 0x7000 combines its own bit with the new-view-model and invalidate bits.
            if (((dirtyFlags & 0x7000L) != 0)) {
                {
                    // read viewModel::nickname
                    ObservableValue<java.lang.String> viewModelNickname = null;
                    // read viewModel::nickname.get()
                    java.lang.String viewModelNicknameGetValue = null;
                    viewModelNickname = viewModel != null ? viewModel.getNickname() : null;
                    updateRegistration(12, viewModelNickname);

                    viewModelNicknameGetValue = viewModelNickname != null ? viewModelNickname.get() : null;
                    nicknameText = viewModelNicknameGetValue;
                }
            }
        }
        // The birthday is read and registered only when birthYear is non-zero. With a zero year
        // the default string is shown instead and the birthday value is not needed.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read viewModel::birthday
            ObservableField<java.lang.String> viewModelBirthday = null;
            viewModelBirthday = viewModel != null ? viewModel.getBirthday() : null;
            updateRegistration(0, viewModelBirthday);

            // read viewModel::birthday.get()
            valueLabelValue = viewModelBirthday != null ? viewModelBirthday.get() : null;
        }
        // viewModel::birthYear.get() == 0 ? @string/sign_up_default : viewModel::birthday.get()
        if (((dirtyFlags & 0x6101L) != 0)) {
            if (birthYearIsZero) {
                valueLabelValue = labelFirst.getResources().getString(R.string.sign_up_default);
            }
        } else {
            valueLabelValue = null;
        }

        // Click handlers, inverse text watchers and radio-button listeners do not depend on the
        // view model, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.labelFirst.setOnClickListener(mBackClickListener);
            this.labelSecond.setOnClickListener(mNicknameClickListener);
            // The inverse listener is passed in the last argument, which receives text-attribute
            // changes. Each edit of labelSecond then runs mNicknameListener.
            TextViewBindingAdapter.setTextWatcher(this.labelSecond, null, null, null, mNicknameListener);
            this.valueText.setOnClickListener(mSignUpClickListener);
            TextViewBindingAdapter.setTextWatcher(this.valueText, null, null, null, mAddressListener);

            this.prefsContainer.setOnClickListener(mPrefsClickListener);
            // With no ordinary check listener, a check change only triggers the inverse listener,
            // which writes the new state into the view model.
            CompoundButtonBindingAdapter.setListeners(this.maleRadio, null, mMaleCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.femaleRadio, null, mFemaleCheckListener);

            this.statusText.setOnClickListener(mFavoriteClickListener);
            TextViewBindingAdapter.setTextWatcher(this.statusText, null, null, null, mFavoriteListener);
        }
        if ((dirtyFlags & 0x6101L) != 0) {
            // setText skips text equal to what is already shown, so writing a value that came from
            // an inverse listener does not set off another edit cycle.
            TextViewBindingAdapter.setText(labelFirst, valueLabelValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(labelSecond, countryNameText);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            ViewExtensionsKt.setVisible(groupFirst, countrySelectableValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(valueText, favoriteMemberText);
        }
        if ((dirtyFlags & 0x6000L) !=0) {
            // Passing null here when no view model is bound removes the previous listeners, so no
            // callback can reach a null viewModel.
            this.softInputLayout.setOnSoftInputVisibleListener(viewModelSoftInputListener);
            // Only the on-text-changed slot is used for inputText; the adapter replaces the
            // watcher it installed on a previous pass.
            TextViewBindingAdapter.setTextWatcher(inputText, null, viewModelTextChangedListener, null, null);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // While loading, the header and progress bar are shown and the caption is hidden. Once
            // loading ends, the reverse applies.
            ViewExtensionsKt.setVisible(headerView, loading);
            ViewExtensionsKt.setVisible(captionText, notLoading);
            ViewExtensionsKt.setVisible(progressBar, loading);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            ViewBindingAdapter.setBackground(prefsContainer, Converters.convertColorToDrawable(prefsColor));
            captionText.setTextColor(valueTextColor);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // The same prefsContainer is shown or hidden by isRegisterEnabled, independently of
            // the colour step above.
            ViewExtensionsKt.setVisible(prefsContainer, registerEnabled);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(maleRadio, female);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // femaleRadio follows isMale, the partner of mFemaleCheckListener.
            CompoundButtonBindingAdapter.setChecked(femaleRadio, male);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // inputText shows the nickname, while typed changes go back through
            // TextChangedListener to onNicknameChanged rather than through an inverse listener.
            TextViewBindingAdapter.setText(inputText, nicknameText);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(statusText, prefectureNameText);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            ViewExtensionsKt.setVisible(groupSecond, prefectureListNotEmpty);
        }

    }
}
