/*
 * Binds a card layout holding three CommonButton views and an optional title, showing the single
 * string variable in the title TextView and making that view visible only when the string is
 * non-empty. setText or setVariable records the value, sets a dirty bit and requests a rebind. The
 * data binding framework later runs executeBindings, which reads and clears the dirty bits under
 * the object's lock and then updates the title. The other views are only looked up by id and
 * handed to the superclass constructor.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;

public class CardButtonsBinding extends CommonButtonsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the array built by mapBindings; slots 0 and 1 hold the card
        // root and the title, cast in the private constructor, so the id-only views start at slot
        // 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.button_layout, 3);
        sViewsWithIds.put(R.id.button1, 4);
        sViewsWithIds.put(R.id.button2, 5);
        sViewsWithIds.put(R.id.button3, 6);
    }

    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    @NonNull
    private final TextView titleText;
    /**
     * Pending-change bits: 1 means the text changed and 2 means a full refresh from invalidateAll.
     * Starting at -1 sets every bit, so a pass is pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public CardButtonsBinding(DataBindingComponent binding, View view) {
        // The array size 7 is the highest mapped slot, 6, plus one.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 7, sIncludes, sViewsWithIds));
    }

    private CardButtonsBinding(DataBindingComponent binding, View view, Object[] objects) {
        super(binding, view, 0,
                (com.pelnoza.akb48mail.view.CommonButton) objects[4],
                (com.pelnoza.akb48mail.view.CommonButton) objects[5],
                (com.pelnoza.akb48mail.view.CommonButton) objects[6],
                (androidx.constraintlayout.widget.ConstraintLayout) objects[3],
                (FrameLayout) objects[2]);
        this.cardView = (androidx.cardview.widget.CardView) objects[0];
        this.cardView.setTag(null);
        this.titleText = (TextView) objects[1];
        this.titleText.setTag(null);
        setRootTag(view);
        // Forces the first pass to write the initial, possibly null, text to the title.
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
            // Assigns rather than ORs, so an earlier text bit is dropped; both bits fall inside
            // mask 0x3, so the title is still rewritten.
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
        // Any variable id other than text returns false, telling the caller this layout does not
        // declare it.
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
            // Several calls before the next frame coalesce into one executeBindings pass that
            // binds the last value.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a setter running during the view
        // updates sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String text = this.mText;
        boolean titleVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // Null or empty text hides the title: "" gives titleVisible false, while "News" gives
            // true.
            titleVisible = !TextUtils.isEmpty(text);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, text);
            ViewExtensionsKt.setVisible(this.titleText, titleVisible);
        }
    }
}
