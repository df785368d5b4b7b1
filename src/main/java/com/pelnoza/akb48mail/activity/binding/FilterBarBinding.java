/*
 * Attaches a caller-supplied click listener to the root LinearLayout of a filter row; no
 * observables are watched. setClickListener stores the listener, sets bit 0x1 and requests a
 * rebind. executeBindings then wraps the listener in one reused FilterClickListener and sets it on
 * the root. The three child views are located by id in mapBindings and passed to the
 * ClickableItemBinding base.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;

public class FilterBarBinding extends ClickableItemBinding {

    @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indexes read in the constructor: filter_name is 1, count is 2
        // and selected_bar is 3, with the root at 0.
        sViewsWithIds.put(R.id.filter_name, 1);
        sViewsWithIds.put(R.id.count, 2);
        sViewsWithIds.put(R.id.selected_bar, 3);
    }
  // views
    @androidx.annotation.NonNull
  private final android.widget.LinearLayout root;

  // Listeners
  private FilterClickListener clickWrapper;

  // dirty flag
  private  long dirtyFlags = -1L;
    public FilterBarBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent _bindingComponent, @androidx.annotation.NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }
    private FilterBarBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Zero observable slots, since nothing is registered. The base receives count (slot 2)
        // before filter_name (slot 1), so the argument order, not the slot number, must match its
        // parameters.
        super(_bindingComponent, _root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. Together with bit 0x1 for a new listener, the 0x3
                // mask in executeBindings covers both.
                dirtyFlags = 0x2L;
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
        // No local fields are registered, so every change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only clickListener belongs to this layout; any other id returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags together under the lock keeps a bit set during this
            // pass for the next one.
            this.dirtyFlags = 0;
        }
        com.pelnoza.akb48mail.activity.binding.FilterBarBinding.FilterClickListener androidViewViewOnClickListenerCallbackAdd = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x3L) != 0) {

                if (clickListener != null) {
                    // The wrapper is created once and then reused, so rebinding with a new
                    // listener only swaps its target.
                    if (clickWrapper == null) { clickWrapper = new FilterClickListener(); };
                    androidViewViewOnClickListenerCallbackAdd = clickWrapper.wrap(clickListener);
                }
            // With a null listener the wrapper variable stays null, so this call clears any
            // listener on the root.
            this.root.setOnClickListener(androidViewViewOnClickListenerCallbackAdd);
        }
    }
    /**
     * Forwards each click to the listener stored by the last wrap call, so one instance can stay
     * attached while its target changes.
     */
    public static class FilterClickListener implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public FilterClickListener wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null target means the root gets no listener rather than a
            // wrapper with nothing to forward to.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0); 
        }
    }
}
