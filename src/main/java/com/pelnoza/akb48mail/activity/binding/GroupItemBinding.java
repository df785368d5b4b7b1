/*
 * Binds a group list item layout that has no data expressions: it finds eight views, the root plus
 * seven looked up by id, and passes them to PhotoListItemBinding. Its rebind cycle only sets and
 * clears a single dirty bit. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings then clears the flag without touching any view.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.R;

public class GroupItemBinding extends PhotoListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_layout, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.sub_icon_layout, 3);
        sViewsWithIds.put(R.id.group_icon, 4);
        sViewsWithIds.put(R.id.thumbnail, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.count, 7);
    }
    /**
     * Starts as -1, with all bits set, so the binding reports pending work until invalidateAll in
     * the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1;
    public GroupItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] projBindings) {
        // The 0 is the count of observable slots. This layout watches no observables, so
        // updateRegistration is never called and onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
                , (ConstraintLayout) projBindings[0]
                , (TextView) projBindings[7]
                , (ImageView) projBindings[4]
                , (ImageView) projBindings[2]
                , (FrameLayout) projBindings[1]
                , (FrameLayout) projBindings[3]
                , (ImageView) projBindings[5]
                , (TextView) projBindings[6]
        );
        // Clears the tag that mapBindings used to find the root, so that setRootTag can tag the
        // root with this binding instead.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This layout has no bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
