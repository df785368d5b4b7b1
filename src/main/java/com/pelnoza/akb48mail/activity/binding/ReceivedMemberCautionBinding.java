/*
 * Binds a container and a message TextView to the message observable of an AlbumPhotoViewModel2.
 * Replacing the view model (bit 0x2), a change in its message observable (bit 0x1) or a full
 * invalidation (bit 0x4) each marks the binding dirty and requests a rebind. executeBindings then
 * re-registers the observable in slot 0 and writes its current value into the message view.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel2;

public class ReceivedMemberCautionBinding extends MemberBaseBinding {

    /**
     * Both are null because the layout has no includes and no views looked up by id, so
     * mapBindings finds views only through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final TextView message;
    private long mDirtyFlags = -1L;

    public ReceivedMemberCautionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ReceivedMemberCautionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.message = (TextView) bindings[1];
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the invalidate-all bit, and it falls inside the mask 7 tested in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the message observable, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onTextChanged((ObservableField<String>) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than memberViewModel.
        boolean variableSet = true;
        if (BR.memberViewModel == variableId) {
            setMemberViewModel((AlbumPhotoViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMemberViewModel(AlbumPhotoViewModel2 memberViewModel) {
        this.memberViewModel = memberViewModel;
        synchronized (this) {
            // Marks the replacement bit, so the next pass looks up the new view model's message
            // observable.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    private boolean onTextChanged(ObservableField<String> text, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole observable changed; other ids are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String androidMessageText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AlbumPhotoViewModel2 memberViewModel = this.memberViewModel;
        ObservableField<String> androidMessageTextText = null;

        // Re-registers on each pass that has work, so slot 0 follows the current view model's
        // observable; a null view model registers null and leaves the message text null.
        if ((dirtyFlags & 7) != 0) {
            if (memberViewModel != null) {
                androidMessageTextText = memberViewModel.getMessage();
            }
            updateRegistration(0, androidMessageTextText);

            if (androidMessageTextText != null) {
                androidMessageText = androidMessageTextText.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // Writes the text whenever any of the three bits was set, including when the resulting
            // value is null.
            TextViewBindingAdapter.setText(this.message, androidMessageText);
        }
    }
}
