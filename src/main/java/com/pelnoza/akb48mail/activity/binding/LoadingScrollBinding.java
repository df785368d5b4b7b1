/*
 * Binds a scrolling layout to a ReceivingMemberViewModel, so that the visibility of the
 * superclass's nameView follows the Boolean LiveData returned by getHasUnavailableCourses.
 * setViewModel stores the model and marks it dirty. executeBindings fetches the LiveData and
 * registers it as local field 0, so that later value changes arrive through onFieldChange. It then
 * shows the view only when the value is true, and a null model, a null LiveData or a null value
 * all pass false.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;

public class LoadingScrollBinding extends SubscribeMemberSettingItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // container is looked up by id only, into slot 2; slot 0 is the NestedScrollView root and
        // slot 1 the text view passed up as nameView.
        sViewsWithIds.put(R.id.container, 2);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView container2;
    /**
     * Bits: 1 means the LiveData value changed, 2 the view model was replaced and 8 a full
     * refresh; -1 marks all of them at first.
     */
    private long dirtyFlags = -1;

    public LoadingScrollBinding(DataBindingComponent binding, View view) {
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 3, sIncludes, sViewsWithIds));
    }

    private LoadingScrollBinding(DataBindingComponent binding, View view, Object[] objects) {
        // A local field count of 1 reserves the single observable slot used for the LiveData.
        super(binding, view, 1,
                (LinearLayout) objects[2],
                (TextView) objects[1]);
        this.container2 = (androidx.core.widget.NestedScrollView) objects[0];
        this.container2.setTag(null);
        nameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the LiveData, is observed; any other id reports no change.
                return onLoadingChanged((androidx.lifecycle.LiveData<Boolean>)object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(LiveData<Boolean> loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Setting bit 1 makes the next executeBindings re-read the value, and
                    // returning true tells the framework to schedule that pass.
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.pelnoza.akb48mail.viewmodel.ReceivingMemberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelnoza.akb48mail.viewmodel.ReceivingMemberViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.pelnoza.akb48mail.viewmodel.ReceivingMemberViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<Boolean> loading = null;

        boolean loadingBoolean = false;

        // Mask 0xb combines bits 1, 2 and 8, so a value change, a model swap or a full refresh
        // each cause a re-read.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // The LiveData is fetched again on every such pass, so swapping the model moves
                // the observation to the new model's LiveData.
                loading = viewModel.getHasUnavailableCourses();
            }

            // updateLiveDataRegistration replaces the previous observer on slot 0, and passing
            // null unregisters it.
            updateLiveDataRegistration(0, loading);
            // safeUnbox maps a missing value to false, for example before the LiveData first
            // emits.
            boolean b = safeUnbox(loading != null ? loading.getValue() : null);

            loadingBoolean = b;
        }

        if ((dirtyFlags & 0xbL) != 0) {
            ViewExtensionsKt.setVisible(nameView, loadingBoolean);
        }
    }
}
