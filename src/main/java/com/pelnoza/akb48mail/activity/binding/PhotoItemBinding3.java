/*
 * Binds a photo item by setting its PhotoView's transition name to the photo id. Shared-element
 * transitions can then match the view. setPhoto sets dirty bit 0x1 and invalidateAll sets 0x2,
 * each requesting a rebind. executeBindings takes and clears both bits and applies the name.
 * Nothing observable is registered, so only setPhoto or a full refresh changes the view.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.vo.Photo;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoItemBinding3 extends PhotoBinding3  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    public PhotoItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root and 1 the PhotoView. Both are found by binding tags, so no id
        // map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PhotoItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observer slots; onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (PhotoView) bindings[1]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit; together with 0x1 it forms the mask 0x3 tested in
            // executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.photo == variableId) {
            setPhoto((Photo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhoto(@Nullable Photo photo) {
        this.photo = photo;
        synchronized(this) {
            // Bit 0x1 marks a new photo.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String photoId2String = null;
        com.pelnoza.akb48mail.vo.Photo photo = this.photo;

        if ((dirtyFlags & 3) != 0) {

                // read String.valueOf(photo.getId())
                if (photo != null) {
                    photoId2String = photo.getId();
                }
                // String.valueOf on a null reference yields "null", so with no photo the
                // transition name becomes "null".
                photoId2String = String.valueOf(photoId2String);
        }
        // setTransitionName exists only from API 21, so older devices skip it even when the bits
        // are set.
        if (((dirtyFlags & 3) != 0) && (ViewDataBinding.getBuildSdkInt() >= 21)) {

            this.photoView.setTransitionName(photoId2String);
        }
    }
}
