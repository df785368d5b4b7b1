/*
 * Binds a layout whose only view is a FilterNavigationView and which declares no variables. The
 * binding tags the root and clears the view's own binding tag. executeBindings has nothing to
 * write, so the dirty flag only records whether a pass is pending.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.view.FilterNavigationView;

public class FilterNavigationBinding2 extends EmptyBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FilterNavigationView filterNavigation;
    private long dirtyFlags = -1;

    public FilterNavigationBinding2(DataBindingComponent binding, View view) {
        // The array size 1 matches the single tagged view at slot 0.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 1, sIncludes, sViewsWithIds));
    }

    private FilterNavigationBinding2(DataBindingComponent binding, View view, Object[] objects) {
        super(binding, view, 0);
        this.filterNavigation = (FilterNavigationView) objects[0];
        // Clearing the tag removes the layout's binding marker from the view once it has been
        // located.
        this.filterNavigation.setTag(null);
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
            // Bit 1 is the only flag, and executeBindings clears it without updating any view.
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
