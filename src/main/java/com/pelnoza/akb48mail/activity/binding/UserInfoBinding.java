/*
 * Header layout with a title TextView and a ListView under the platform list id, bound without
 * variables or observables. mapBindings finds the root LinearLayout in slot 0 and the user_info
 * and list views in slots 1 and 2. Both views go to ListHeaderBinding, and executeBindings only
 * clears the pending flag.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.R;

public class UserInfoBinding extends ListHeaderBinding {

    @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_info, 1);
        // The platform list id maps to slot 2, the ListView passed first to the base constructor.
        sViewsWithIds.put(android.R.id.list, 2);
    }
  // views
    @androidx.annotation.NonNull
  private final android.widget.LinearLayout root;

  // dirty flag
  private  long dirtyFlags = -1L;
    public UserInfoBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent _bindingComponent, @androidx.annotation.NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private UserInfoBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, list before title, so slot 2
        // comes before slot 1.
        super(_bindingComponent, _root, 0
            , (android.widget.ListView) bindings[2]
            , (android.widget.TextView) bindings[1]);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; it keeps hasPendingBindings true
                // until the next executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No data is bound, so a pass only clears the flag. hasPendingBindings then returns false
        // until invalidateAll sets it again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
