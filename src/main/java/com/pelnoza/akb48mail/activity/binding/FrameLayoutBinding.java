/*
 * Binds a layout consisting of one FrameLayout, kept in a private field, with no variables to
 * bind. It still follows the data binding lifecycle: construction marks the binding dirty and
 * requests a rebind. executeBindings only resets the flag, because there is nothing to write.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutBinding extends FrameBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout container;
    /**
     * -1 sets every bit, so a pass is pending right after construction.
     */
    private long dirtyFlags = -1;

    public FrameLayoutBinding(DataBindingComponent binding, View view) {
        // The array length is 1 because the FrameLayout root is the only tagged view.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 1, sIncludes, sViewsWithIds));
    }

    private FrameLayoutBinding(DataBindingComponent binding, View view, Object[] objects) {
        super(binding, view, 0);
        this.container = (android.widget.FrameLayout) objects[0];
        this.container.setTag(null);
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
            // The single bit 1 stands for a full refresh; no other bit is ever set.
            dirtyFlags = 1;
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
            dirtyFlags = 0;
        }

    }
}
