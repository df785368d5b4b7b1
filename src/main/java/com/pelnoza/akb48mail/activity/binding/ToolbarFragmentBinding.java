/*
 * Binds a toolbar screen whose root linear layout holds the toolbar, a title TextView and a
 * fragment container. No variables or observables are bound, so executeBindings only clears the
 * dirty flag. The static table maps the three view ids to slots 1 to 3, which are passed to the
 * superclass.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.R;

public class ToolbarFragmentBinding extends ToolbarBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public ToolbarFragmentBinding(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ToolbarFragmentBinding(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (TextView) bindings[2], (Toolbar) bindings[1]);
        // All bits start set; invalidateAll then narrows them to the single bit 1, so
        // hasPendingBindings reports true until the first executeBindings.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so no field change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work here; without it, hasPendingBindings would keep
            // reporting pending work.
            this.dirtyFlags = 0x0L;
        }
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.tool_bar, 1);
        ToolbarFragmentBinding.viewsWithIds.put(R.id.title, 2);
        ToolbarFragmentBinding.viewsWithIds.put(R.id.fragment_container, 3);
    }
}
