/*
 * Binds a PhotoViewModel to a section header: the title TextView shows the view model's photo URL
 * string, set again on each rebind after a new view model or a full invalidation. No observable is
 * registered, so only setViewModel and invalidateAll schedule work, and executeBindings reads and
 * clears the dirty bits under the object lock.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel;

public class SectionTitleBinding extends PageBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    /**
     * Bits: 1 means a new view model was set and 2 a full rebind was asked for; all bits start set
     * until invalidateAll narrows them to 2.
     */
    private long dirtyFlags;
    private final LinearLayout sectionView;
    private final TextView titleView;

    public SectionTitleBinding(final DataBindingComponent bindingComponent, View root) {
        // Two slots filled without an id table: slot 0 is the section root and slot 1 the title
        // text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private SectionTitleBinding(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.sectionView = (LinearLayout) bindings[0];
        // Unlike the title, the root's tag is set to the fixed string "section" instead of being
        // cleared.
        this.sectionView.setTag("section");
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so field changes never schedule a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final PhotoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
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
        String photoUrl = null;
        final PhotoViewModel viewModel = this.viewModel;
        // Mask 3 covers both bits; with a null view model, photoUrl stays null and the title text
        // is cleared.
        final long n2 = dirtyFlags & 0x3L;
        if (n2 != 0L && viewModel != null) {
            photoUrl = viewModel.getPhotoUrl();
        }
        if (n2 != 0L) {
            TextViewBindingAdapter.setText(this.titleView, photoUrl);
        }
    }

    static {
        includes = null;
        viewsWithIds = null;
    }
}
