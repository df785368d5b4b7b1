/*
 * Binds a pager layout to a SubscribeMemberListViewModel, showing the overlay only while the
 * model's loading ObservableBoolean is true. setViewModel stores the model and sets its dirty bit.
 * executeBindings fetches the ObservableBoolean and registers it as local field 0, so that each
 * change comes back through onFieldChange as bit 1. It then applies the current value to the
 * overlay, which receives false when there is no model or no observable.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.viewmodel.SubscribeMemberListViewModel;

public class PagerLayoutBinding extends PagerBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The pager, add button and message are id-only views at slots 2 to 4; slot 0 is the
        // RelativeLayout root and slot 1 the overlay.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.add_button, 3);
        sViewsWithIds.put(R.id.notify_message, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bits: 1 means the observable value changed, 2 the view model was replaced and 4 a full
     * refresh; -1 marks all of them before the first pass.
     */
    private long dirtyFlags = -1;

    public PagerLayoutBinding(DataBindingComponent binding, View view) {
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 5, sIncludes, sViewsWithIds));
    }

    private PagerLayoutBinding(DataBindingComponent binding, View view, Object[] objects) {
        // A local field count of 1 gives one observable slot, which is used for the loading
        // ObservableBoolean.
        super(binding, view, 1,
                (ImageView) objects[3],
                (android.widget.FrameLayout) objects[1],
                (TextView) objects[4],
                (androidx.viewpager.widget.ViewPager) objects[2]);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        overlay.setTag(null);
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is observed; other ids report no change.
                return onObservableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onObservableChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Setting bit 1 makes the next pass re-read the flag, and returning true asks
                    // the framework for that pass.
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
            setViewModel((SubscribeMemberListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubscribeMemberListViewModel viewModel) {
        this.viewModel = viewModel;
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

        SubscribeMemberListViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean loadingState = null;

        boolean loadingStateBoolean = false;

        // Mask 0x7 covers all three bits, so a model swap, a value change or a full refresh each
        // re-read the flag.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                loadingState = viewModel.getLoadingState();
            }

            // Re-registering on every pass moves the listener from the old model's observable to
            // the new one, and null drops it.
            updateRegistration(0, loadingState);
            // A missing observable counts as not loading.
            boolean b = loadingState != null ? loadingState.get() : false;

            loadingStateBoolean = b;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensionsKt.setVisible(overlay, loadingStateBoolean);
        }
    }
}
