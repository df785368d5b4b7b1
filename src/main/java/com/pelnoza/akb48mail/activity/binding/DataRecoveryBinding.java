/*
 * Binds the data recovery layout, a LinearLayout root whose title, close_button and
 * data_recovery_button views are looked up by id and handed to CommonButtonBinding. There are no
 * variables or observables. invalidateAll, hasPendingBindings and executeBindings therefore only
 * set, test and clear a single flag.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.view.CommonButton;

public class DataRecoveryBinding extends CommonButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 3 and the root takes slot 0, four slots in all for mapBindings.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.data_recovery_button, 3);
    }

    public DataRecoveryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DataRecoveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // icon receives the close_button view (slot 2) and closeButton receives the
        // data_recovery_button view (slot 3).
        super(bindingComponent, root, 0, (ImageView) bindings[2], (CommonButton) bindings[3],
                (TextView) bindings[1]);
        // -1 until invalidateAll narrows it to 1; the first executeBindings clears it to 0.
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
