/*
 * Binds a header screen whose ConstraintLayout root includes the view_header layout, with the
 * included binding held as anchorView, a ToolbarBinding3. setText stores the title and requests a
 * rebind. executeBindings passes the title to anchorView.setTitle and then runs the included
 * binding's own pending work. invalidateAll and hasPendingBindings also reach into anchorView, so
 * the two bindings are refreshed and checked together.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;

public class TitleHeaderBinding extends AbstractStringBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 included binding changed, 2 text set, 4 full invalidation.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root at index 0 includes view_header into slot 1, which gives the two slots passed
        // to mapBindings.
        sIncludes.setIncludes(0, new String[]{"view_header"}, new int[]{1}, new int[]{R.layout.view_header});
        sViewsWithIds = null;
    }

    public TitleHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolbarBinding3) bindings[1]);
        mDirtyFlags = -1L;
        // Links anchorView as a child, so rebinds it requests are driven through this binding.
        setContainedBinding(anchorView);
        rootLayout = (ConstraintLayout) bindings[0];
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
        // Pending work in the included binding also counts as pending.
        if (anchorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // The included binding is invalidated first, so the executeBindingsOn call in the next
        // pass rebinds it fully.
        anchorView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderViewModel((ToolbarBinding3) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderViewModel(ToolbarBinding3 HeaderViewModel, int fieldId) {
        switch (fieldId) {
            // Bit 1 is outside mask 6, so this change does not reset the title. Returning true
            // only leads to a pass that runs anchorView's bindings.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        // 6 is 4|2: the title is pushed on new text or on a full invalidation, even when the text
        // is null.
        if ((dirtyFlags & 6L) != 0) {
            anchorView.setTitle(text);
        }
        // Runs on every pass after setTitle, so the included binding's pending work, including a
        // new title, is executed now.
        ViewDataBinding.executeBindingsOn(anchorView);
    }
}
