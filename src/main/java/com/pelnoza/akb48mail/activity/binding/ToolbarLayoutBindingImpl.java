/*
 * Concrete toolbar binding that finds its views by id and has no variables or observed fields.
 * mapBindings fills six slots, the constructor hands slots 1 to 5 to the base in its parameter
 * order, and rebinding only clears the dirty flag.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.R;

public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 5; slot 0 is the root LinearLayout, so 6 slots are passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.done_button, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
    }

    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final LinearLayout container;

    public ToolbarLayoutBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot order differs from argument order: close button is slot 3, done button 4, fragment
        // container 5, title 2 and toolbar 1, matching the table above.
        super(bindingComponent, view, 0, (ImageView) objects[3], (AppCompatButton) objects[4], (FrameLayout) objects[5], (TextView) objects[2], (Toolbar) objects[1]);
        this.container = (LinearLayout) objects[0];
        // Clears the root tag that mapBindings used to locate it.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
