/*
 * Binds an expandable member-list layout to flag, text, secondFlag, secondText, a count observable
 * and an expand-state listener, and records which inputs changed in one bit mask. Setters and
 * observable callbacks only set bits and request a rebind. executeBindings later snapshots and
 * clears the mask, works out the visibility of the button, count text, container, caution view and
 * content layout, and applies only the values whose inputs changed. Four observed slots are kept:
 * the included caution binding, the listener's expanding and collapsed observables, and the count
 * handler. The included caution binding is invalidated, checked for pending work and executed
 * together with this one.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.view.BaseExpandableMemberListView;

public class MemberListBinding extends ExpandableMemberBaseBinding {

    /**
     * Ten views are mapped, and binding index 8 is filled by the included caution layout that the
     * static block sets up.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"view_received_member_caution"}, new int[]{8}, new int[]{R.layout.view_received_member_caution});
        sViewsWithIds = new SparseIntArray();
        // The view with id root gets binding index 9, so it is found by its id rather than by a
        // binding tag.
        sViewsWithIds.put(R.id.root, 9);
    }

    private final ConstraintLayout root;
    private final TextView title;
    private final FrameLayout container;
    /**
     * Bit mask of pending changes: 0x1 caution, 0x2 expanding observable, 0x4 count handler, 0x8
     * collapsed observable, 0x10 flag, 0x20 secondText, 0x40 secondFlag, 0x80 text, 0x100
     * listener, 0x200 full invalidation. It starts at -1, but the constructor replaces it through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MemberListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MemberListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves four observable slots, matching the cases in onFieldChange; the bindings array
        // indices pick the inherited views out of the mapped layout.
        super(bindingComponent, root, 4, (ImageView) bindings[5],
                (AppCompatButton) bindings[3], (RecyclerView) bindings[6], (ConstraintLayout) bindings[9],
                (TextView) bindings[4], (FrameBaseBinding) bindings[8], (TextView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to find each view, now that mapping is
        // done.
        this.expandButton.setTag(null);
        this.button.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.container = (FrameLayout) bindings[7];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.countText.setTag(null);
        // Links the included caution binding to this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.caution);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the 0x200 bit, so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or the included caution binding
        // still has its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.caution.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask that guards a view update, so one invalidation refreshes
            // every bound view; the caution binding keeps its own mask and is invalidated
            // separately.
            this.mDirtyFlags = 512L;
        }
        this.caution.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 caution binding, 1 expanding, 2 count handler, 3 collapsed; any other slot
        // is reported as not handled.
        switch (localFieldId) {
            case 0:
                return onCautionChanged((FrameBaseBinding) object, fieldId);
            case 1:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onCountChanged((ObservableInt) object, fieldId);
            case 3:
                return onExpandedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for a variable id this layout does not declare, so the caller knows the
        // value was not applied.
        boolean variableSet = true;
        if (BR.flag == variableId) {
            setFlag((Boolean) variable);
        } else if (BR.text == variableId) {
            setText((String) variable);
        } else if (BR.secondFlag == variableId) {
            setSecondFlag((Boolean) variable);
        } else if (BR.secondText == variableId) {
            setSecondText((String) variable);
        } else if (BR.listener == variableId) {
            setListener((BaseExpandableMemberListView.ExpandState) variable);
        } else if (BR.handler == variableId) {
            setHandler((ObservableInt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            // Each setter stores its value, marks its own bit under the lock and requests a
            // rebind; the views change only when executeBindings runs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSecondFlag(Boolean secondFlag) {
        this.secondFlag = secondFlag;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSecondText(String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setListener(BaseExpandableMemberListView.ExpandState listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setHandler(ObservableInt handler) {
        // Moves slot 2's observation to the new ObservableInt, so later changes to it reach
        // onCountChanged. The 0x4 bit set here is the same bit onCountChanged sets, so replacing
        // the handler and changing its value both refresh the count text.
        updateRegistration(2, handler);
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Field id 0 means the observable as a whole changed; any other id is ignored.
     */
    private boolean onSelectedChanged(ObservableBoolean flag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x8, which is in the 0x30a mask that drives the expand-button and list animations.
     */
    private boolean onExpandedChanged(ObservableBoolean flag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x1, which no mask in executeBindings tests; the included binding's own views are
     * refreshed by executeBindingsOn at the end of executeBindings.
     */
    private boolean onCautionChanged(FrameBaseBinding flag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4, which guards the count text and, through the 0x316 mask, its visibility.
     */
    private boolean onCountChanged(ObservableInt flag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the mask under the lock, so a change signalled while the pass runs
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Copies the inputs to locals, so the whole pass works from one set of field values.
        Boolean flag = this.flag;
        String secondText = this.secondText;
        Boolean secondFlag = this.secondFlag;
        String text = this.text;
        ObservableInt handler = this.handler;
        BaseExpandableMemberListView.ExpandState listener = this.listener;
        boolean countHidden = false;
        boolean flagBoolean;
        boolean notFlag;
        // bits above 0x200 record which branch of a conditional expression is taken
        if ((dirtyFlags & 0x316L) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset flag behaves like false.
            flagBoolean = ViewDataBinding.safeUnbox(flag);
            // 0x20000 marks flag true on the button path; 0x2000 marks flag false, the only case
            // in which the count may be shown.
            if ((dirtyFlags & 0x312L) != 0L) {
                dirtyFlags |= flagBoolean ? 0x20000L : 0x10000L;
            }
            notFlag = !flagBoolean;
            if ((dirtyFlags & 0x316L) != 0L) {
                if (notFlag) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            flagBoolean = false;
            notFlag = false;
        }
        boolean secondFlagBoolean;
        if ((dirtyFlags & 0x240L) != 0L) {
            secondFlagBoolean = ViewDataBinding.safeUnbox(secondFlag);
        } else {
            secondFlagBoolean = false;
        }
        long textDirty = dirtyFlags & 0x2c0L;
        boolean countShown = true;
        boolean hasText;
        if (textDirty != 0L) {
            // A null or empty text gives hasText false; 0x8000 marks the non-empty case, which is
            // the only case that lets the caution view be considered.
            hasText = !TextUtils.isEmpty(text);
            if (textDirty != 0L) {
                if (hasText) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            hasText = false;
        }
        int count;
        String countAsString;
        if ((dirtyFlags & 0x204L) != 0L) {
            if (handler != null) {
                // A null handler counts as 0, so the count text shows "0".
                count = handler.get();
            } else {
                count = 0;
            }
            countAsString = String.valueOf(count);
        } else {
            countAsString = null;
            count = 0;
        }
        ObservableBoolean selected;
        boolean selectedValue;
        boolean expandedValue;
        if ((dirtyFlags & 0x30aL) != 0L) {
            ObservableBoolean expanded;
            // With no listener both observables are null, and registering null drops any earlier
            // observation in slots 1 and 3.
            if (listener != null) {
                selected = listener.getExpanding();
                expanded = listener.getCollapsed();
            } else {
                expanded = null;
                selected = null;
            }
            updateRegistration(1, selected);
            updateRegistration(3, expanded);
            if (selected != null) {
                selectedValue = selected.get();
            } else {
                selectedValue = false;
            }
            if (expanded != null) {
                expandedValue = expanded.get();
            } else {
                expandedValue = false;
            }
        } else {
            expandedValue = false;
            selectedValue = false;
            selected = null;
        }
        boolean showCaution;
        // The caution view needs non-empty text and a false secondFlag; for example, text "abc"
        // with secondFlag null unboxes to false and gives true.
        if ((dirtyFlags & 0x8000L) != 0L) {
            secondFlagBoolean = ViewDataBinding.safeUnbox(secondFlag);
            showCaution = !secondFlagBoolean;
        } else {
            showCaution = false;
        }
        boolean countAllowed;
        // Re-reads the expanding state for the count path; with flag false and expanding false,
        // countAllowed becomes true.
        if ((dirtyFlags & 0x22000L) != 0L) {
            if (listener != null) {
                selected = listener.getExpanding();
            }
            updateRegistration(1, selected);
            if (selected != null) {
                selectedValue = selected.get();
            }
            if ((0x2000L & dirtyFlags) != 0L) {
                countAllowed = !selectedValue;
            } else {
                countAllowed = false;
            }
        } else {
            countAllowed = false;
        }
        long countVisibilityDirty = dirtyFlags & 0x316L;
        if (countVisibilityDirty != 0L) {
            // A true flag always hides the count, whatever the expanding state.
            if (!notFlag) {
                countAllowed = false;
            }
            if (countVisibilityDirty != 0L) {
                if (countAllowed) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            countAllowed = false;
        }
        long cautionDirty = dirtyFlags & 0x2c0L;
        if (cautionDirty == 0L || !hasText) {
            showCaution = false;
        }
        long buttonDirty = dirtyFlags & 0x312L;
        // Parsed as (buttonDirty != 0 && flag) ? expanding : false, so the button shows only when
        // flag is true and the list is expanding.
        boolean buttonVisible = buttonDirty != 0L && flagBoolean ? selectedValue : false;
        // Parsed as (0x800 unset || current count <= 0) ? false : true. For example, flag false,
        // expanding false and a handler holding 3 set 0x800, so hasCount is true; a handler
        // holding 0 gives false.
        boolean hasCount = (0x800L & dirtyFlags) == 0L || (handler != null ? handler.get() : count) <= 0 ? false : countShown;
        long countDirty = 0x316L & dirtyFlags;
        // The count text is visible only when countAllowed holds and the count is positive; the
        // false default applies when its inputs did not change, and in that case it is not
        // written.
        boolean countVisible = countDirty != 0L ? countAllowed ? hasCount : countHidden : false;
        // Both animations get the raw expanding and collapsed values whenever either observable or
        // the listener changed.
        if ((dirtyFlags & 0x30aL) != 0L) {
            ViewExtensionsKt.animateOffset(this.expandButton, selectedValue, expandedValue);
            ViewExtensionsKt.animateVisibility(this.recyclerView, selectedValue, expandedValue);
        }
        if (buttonDirty != 0L) {
            ViewExtensionsKt.setVisible(this.button, buttonVisible);
        }
        if ((0x220L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.title, secondText);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            ViewExtensionsKt.setVisible(this.container, secondFlagBoolean);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, countAsString);
        }
        if (countDirty != 0L) {
            ViewExtensionsKt.setVisible(this.countText, countVisible);
        }
        // cautionDirty covers text, secondFlag and invalidation, so the caution root is
        // re-evaluated whenever any of them changes.
        if (cautionDirty != 0L) {
            ViewExtensionsKt.setVisible(this.caution.getRoot(), showCaution);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            ViewExtensionsKt.setVisible(this.contentLayout, hasText);
        }
        // Runs the included caution binding's pending work last, after this binding's views are
        // set.
        ViewDataBinding.executeBindingsOn(this.caution);
    }
}
