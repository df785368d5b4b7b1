/*
 * Shows or hides an empty-state layout from an AllPhotosViewModel's empty-state ObservableBoolean.
 * Setting the view model, or a change in that observable, sets a dirty bit under the object lock
 * and requests a rebind. executeBindings then takes and clears the bits under the same lock,
 * re-registers the observable and applies the visibility.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.viewmodel.AllPhotosViewModel;

public class EmptyMailBinding2 extends RefreshBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    /**
     * Pending-change bits: 1 means the observed empty-state flag changed, 2 a new view model was
     * set, and 4 a full rebind was asked for.
     */
    private long dirtyFlags;

    public EmptyMailBinding2(final DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of three slots, and the constructor below casts them: slot 0
        // is the root refresh layout, slot 1 the empty layout and slot 2 the text view, matching
        // the id table in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private EmptyMailBinding2(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[1], (SwipeRefreshLayout) bindings[0], (TextView) bindings[2]);
        // All bits start set, and invalidateAll just below narrows them to the full-rebind bit 4.
        this.dirtyFlags = -1L;
        this.emptyMailLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
     // Local field 0 is the only observable this binding registers, namely the empty-state flag
     // from executeBindings, so every other id reports no change.
     switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onRefreshingChange((ObservableBoolean) object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; returning false tells the caller
        // that any other id was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((AllPhotosViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final AllPhotosViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableBoolean refreshing = null;
        final AllPhotosViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, so any pending change re-reads the whole chain; for
        // example, a flag toggle leaves only bit 1 set, and that still passes.
        final long n2 = dirtyFlags & 0x7L;
        boolean visible = false;
        if (n2 != 0L) {
            if (viewModel != null) {
                refreshing = viewModel.getEmptyState();
            }
            // Registering under local id 0 replaces any earlier registration for that id, so after
            // a view model swap only the new view model's flag reaches onFieldChange.
            this.updateRegistration(0, refreshing);
            if (refreshing != null) {
                // With no view model or no flag, visible stays false and the empty layout is
                // hidden.
                visible = refreshing.get();
            }
        }
        if (n2 != 0L) {
            ViewExtensionsKt.setVisible(this.emptyMailLayout, visible);
        }
    }

    private boolean onRefreshingChange(ObservableBoolean refreshing, int fieldId) {
        // Only field id 0, a change of the whole observable value, sets bit 1 and returns true so
        // that a rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        } 
        return false;
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.empty_mail_layout, 1);
        viewsWithIds.put(R.id.empty_text_view, 2);
    }
}
