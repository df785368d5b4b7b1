/*
 * Binds a top-message layout to an OnboardingViewModel and routes taps on its text view to that
 * model. The constructor builds one PositionClickListener with position 1 that calls back into
 * onItemClick, and executeBindings attaches it only on a full refresh (bit 2). setViewModel just
 * stores the model and sets bit 1, so the click handler reads mViewModel at tap time rather than
 * at bind time.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.PositionClickListener;
import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel;

public class TopMessageBinding extends ReceptionHeaderBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the top_message view passed to ReceptionHeaderBinding; slots 0 and 1 are the
        // root container and the clickable text.
        sViewsWithIds.put(R.id.top_message, 2);
    }

    private final View.OnClickListener clickListener;
    private final LinearLayout container;
    private final TextView text;
    private long mDirtyFlags;

    public TopMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        mDirtyFlags = -1L;
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        text = (TextView) bindings[1];
        text.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll schedules the first pass that attaches it; the 1 is the
        // position handed to onItemClick, which doesn't branch on it.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    /**
     * Bit 2 is the only bit executeBindings checks, so a pass started by setViewModel's bit 1
     * alone changes no view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void setViewModel(OnboardingViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The listener is set on each full refresh; a new view model needs no rebinding because
        // onItemClick reads mViewModel when tapped.
        if ((localDirtyFlags & 2L) != 0) {
            text.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Does nothing while no view model is set, so a tap before setViewModel is dropped instead of
     * throwing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        OnboardingViewModel viewModel = mViewModel;

        boolean localViewModel = (viewModel != null) ? true : false;
        if (localViewModel) {
            viewModel.navigateToStartService();
        }
    }
}
