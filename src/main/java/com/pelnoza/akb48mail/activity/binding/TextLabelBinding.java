/*
 * Binds a label layout, made of a LinearLayout and one TextView, to a single string variable that
 * is written into the TextView. setText or setVariable stores the value in the inherited mText
 * field, sets bit 1 and requests a rebind. executeBindings copies and clears the bits under the
 * lock, then writes the text when either bit 1 or the full-refresh bit 2 is set.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;

public class TextLabelBinding extends TextItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private final TextView text;

    /**
     * Starts at -1 so the first pass writes even when no text was set, leaving the text null.
     */
    private long dirtyFlags = -1;

    public TextLabelBinding(DataBindingComponent binding, View view) {
        // The array length 2 covers the root container at slot 0 and the TextView at slot 1.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 2, sIncludes, sViewsWithIds));
    }

    private TextLabelBinding(DataBindingComponent binding, View view, Object[] objects) {
        super(binding, view, 0);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.text = (TextView) objects[1];
        this.text.setTag(null);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, and a non-String value makes the cast throw.
        if (BR.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and clear happen together under the lock, so a setText arriving during the
            // write sets the bit again for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String text = this.mText;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null text empties the view rather than keeping its old content.
            TextViewBindingAdapter.setText(this.text, text);
        }
    }
}
