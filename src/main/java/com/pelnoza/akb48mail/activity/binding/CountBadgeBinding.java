/*
 * Binds a badge layout with an icon, a count and a label to the three variables declared by
 * BadgeBaseBinding. Each setter stores its value in the inherited field, sets its own dirty bit,
 * notifies observers and requests a rebind. executeBindings then reads and clears the bits and
 * updates only the views whose own bit or the full-refresh bit is set. Null icon or count values
 * are unboxed to 0 before use.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;

public class CountBadgeBinding extends BadgeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no includes and no id-only views, so every bound view is one of the four
        // tagged views that mapBindings returns in slots 0 to 3.
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout container;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView count2;
    @NonNull
    private final AppCompatTextView label2;
    /**
     * Bits: 1 is the icon, 2 the count, 4 the label and 8 a full refresh from invalidateAll; -1
     * marks all of them dirty before the first pass.
     */
    private long dirtyFlags = -1;

    public CountBadgeBinding(DataBindingComponent binding, View view) {
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 4, sIncludes, sViewsWithIds));
    }

    private CountBadgeBinding(DataBindingComponent binding, View view, Object[] objects) {
        super(binding, view, 0);
        this.container = (FrameLayout) objects[0];
        this.container.setTag(null);
        this.icon = (ImageView) objects[1];
        this.icon.setTag(null);
        this.count2 = (TextView) objects[2];
        this.count2.setTag(null);
        this.label2 = (AppCompatTextView) objects[3];
        this.label2.setTag(null);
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
            dirtyFlags = 8;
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
        // Dispatches by BR id to the matching typed setter. A value of the wrong type makes the
        // cast throw ClassCastException, and unknown ids return false.
        if (BR.iconRes == variableId) {
            setIconRes((Integer) variable);
        } else if (BR.label == variableId) {
            setLabel((String) variable);
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIconRes(@Nullable Integer iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            // Bit 1 is tested by mask 0x9 in executeBindings, together with the full-refresh bit
            // 8.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            // Bit 4 pairs with bit 8 in mask 0xc, so only the label view is rewritten.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            // Bit 2 pairs with bit 8 in mask 0xa, so only the count view is rewritten.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int iconResUnbox = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and reset happen under the lock, so setter calls arriving during the
            // view updates set fresh bits for a later pass.
            this.dirtyFlags = 0;
        }

        Integer iconRes = this.iconRes;
        int countUnbox = 0;
        Integer count = this.count;
        java.lang.String label = this.label;
        // Example: after only setCount the flags are 2, so 2 & 0x9 is 0 and the icon is skipped,
        // while 2 & 0xa is 2 and the count is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Integer into 0, so a cleared icon passes resource id 0 to
            // setImageResId.
            iconResUnbox = ViewDataBinding.safeUnbox(iconRes);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // A null count likewise becomes 0 here.
            countUnbox = ViewDataBinding.safeUnbox(count);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtensionsKt.setImageResId(this.icon, iconResUnbox);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // setText(int) resolves the value as a string resource id
            this.count2.setText(countUnbox);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.label2, label);
        }
    }
}
