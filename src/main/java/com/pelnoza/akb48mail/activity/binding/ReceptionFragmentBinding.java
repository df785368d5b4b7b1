/*
 * Binds the reception layout to an OnboardingViewModel. The no button is shown only while the
 * model's authenticated LiveData holds true, and the title shows the stored user id through a
 * string resource. Both buttons call back into the model. Dirty bits are 0x1 for the LiveData, 0x2
 * for a new model and 0x4 for a full invalidation; executeBindings takes and clears them, then
 * updates only what they cover.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.PositionClickListener;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.view.CommonButton;
import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel;

public class ReceptionFragmentBinding extends ReceptionBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @Nullable
    private final View.OnClickListener onYesClickListener;
    @Nullable
    private final View.OnClickListener onNoClickListener;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 4 to 6 are found by id; slots 0 to 3 are the root, the no button, the yes button
        // and the title, and the constructor casts them in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_frame, 4);
        sViewsWithIds.put(R.id.inheritance_button_comment, 5);
        sViewsWithIds.put(R.id.copyright, 6);
    }

    public ReceptionFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private ReceptionFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
                , (LinearLayout) bindings[4]
                , (TextView) bindings[6]
                , (CommonButton) bindings[2]
                , (TextView) bindings[5]
                , (CommonButton) bindings[1]
        );
        this.yesButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.noButton.setTag(null);
        setRootTag(root);
        // Callback id 2 belongs to the yes button, which navigates to restore, and id 1 to the no
        // button, which navigates to sign-up; onItemClick switches on these ids.
        this.onYesClickListener = new PositionClickListener(this, 2);
        this.onNoClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's bits are checked, since this layout has no included bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 also falls inside the 0x7 mask, so a full invalidation refreshes the
            // authenticated value as well as the one-time setup.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // fields
        OnboardingViewModel viewModel = this.mViewModel;
        boolean authenticatedValue;

        // Any of the three bits re-reads authenticated, so a new model moves slot 0 onto its own
        // LiveData; a null model or value unboxes to false and hides the no button.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> authenticated = null;
            if (viewModel != null) {
                authenticated = viewModel.getAuthenticated();
            }
            updateLiveDataRegistration(0, authenticated);
            authenticatedValue = ViewDataBinding.safeUnbox(authenticated != null ? authenticated.getValue() : null);
        } else {
            authenticatedValue = false;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.yesButton.setOnClickListener(this.onYesClickListener);
            // The title is built only on full invalidation, so a later change to the stored user
            // id is not shown until invalidateAll runs again.
            TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(R.string.splash_id, PreferenceUtil.getString(PreferenceUtil.Key.USER_ID)));
            this.noButton.setOnClickListener(this.onNoClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensionsKt.setVisible(this.noButton, authenticatedValue);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Unknown positions do nothing, and with a null model either click is a no-op.
        switch (position) {
            case 2: {
                OnboardingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.navigateToRestore();
                }
                break;
            }
            case 1: {
                OnboardingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.navigateToSignUp();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnboardingViewModel ViewModel) {
        // 0x2 alone re-reads authenticated; the listeners and title need 0x4 and are left as they
        // are.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
}
