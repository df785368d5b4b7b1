/*
 * Binds a mail list row that has no variables. The constructor maps seven view slots, passes six
 * of them to ItemBinding and keeps the root RelativeLayout as container. With nothing to bind, the
 * flags only feed hasPendingBindings: invalidateAll sets bit 1, and executeBindings clears the
 * flags without touching any view.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.R;

public class MailListItemBinding extends ItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the six child ids to slots 1 to 6; slot 0 is the root, read below as container.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.upper_line, 2);
        sViewsWithIds.put(R.id.subject, 3);
        sViewsWithIds.put(R.id.clip, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.content, 6);
    }

    private final RelativeLayout container;
    private long mDirtyFlags;

    public MailListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MailListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach ItemBinding in its parameter order, not slot order: clip 4, content 6, date
        // 5, subject 3, thumbnail 1, upper_line 2.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (ImageView) bindings[1], (RelativeLayout) bindings[2]);
        mDirtyFlags = -1L;
        container = (RelativeLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, so hasPendingBindings returns false after the first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
