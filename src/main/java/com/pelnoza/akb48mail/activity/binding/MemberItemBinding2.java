/*
 * Binds a member row to one CustomizedMember, showing its thumbnail and either its customized name
 * or its plain name. setMember stores the member, sets bit 1 and requests a rebind; invalidateAll
 * sets bit 2, so mask 3 means member changed or full refresh. executeBindings reads the image URL
 * and customized name, sets local bit 8 when the customized name is empty so getName() is fetched
 * only then, and writes both views.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.view.MailMemberThumbnailView;
import com.pelnoza.akb48mail.vo.CustomizedMember;

public class MemberItemBinding2 extends MemberBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 come from ids; the constructor passes slot 4 as an ImageView and slot 3 as a
     * FrameLayout to MemberBinding.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail_frame, 3);
        sViewsWithIds.put(R.id.imageView, 4);
    }

    private final ConstraintLayout container;
    private final MailMemberThumbnailView thumbnail;
    private final TextView name;
    private long mDirtyFlags;

    public MemberItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: container 0, thumbnail 1, name 2, and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MemberItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (FrameLayout) bindings[3]);
        // -1L is overwritten by invalidateAll's 2 at the end of the constructor.
        mDirtyFlags = -1L;
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        thumbnail = (MailMemberThumbnailView) bindings[1];
        thumbnail.setTag(null);
        name = (TextView) bindings[2];
        name.setTag(null);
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

    /**
     * Assigning 2 drops a pending bit 1, but the update still happens because mask 3 also accepts
     * bit 2.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts only BR.member; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.member == variableId) {
            setMember((CustomizedMember) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null member is accepted: executeBindings then passes a null thumbnail URL and null name
     * text to the views.
     */
    @Override
    public void setMember(CustomizedMember member) {
        mMember = member;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String imageUrl = null;
        String customizedName = null;
        boolean customizedNameIsEmpty = false;
        CustomizedMember member = mMember;
        String boundMemberName = null;

        // True for a member change or a full refresh; this is not a null test on member.
        boolean isMemberNotNull = (localDirtyFlags & 3L) != 0L;
        if (isMemberNotNull) {
            if (member != null) {
                imageUrl = member.getImageUrl();
                customizedName = member.getCustomizedName();
            }
            // A null customized name counts as empty, as the repository reads it, so the row
            // falls back to getName().
            customizedNameIsEmpty = customizedName != null ? customizedName.isEmpty() : true;

            // Only bit 8 is read later, to decide whether getName() is fetched; bit 4 marks the
            // non-empty case.
            if ((localDirtyFlags & 3L) != 0) {
                if (customizedNameIsEmpty) {
                    localDirtyFlags |= 8L;
                } else {
                    localDirtyFlags |= 4L;
                }
            }
        }

        if ((localDirtyFlags & 8L) != 0) {
            // The null check is needed because bit 8 is also set when member is null, since a null
            // member leaves customizedName null.
            boundMemberName = member != null ? member.getName() : null;
        }

        String nameText = null;

        if ((localDirtyFlags & 3L) != 0) {
            // For example, customized "" or null shows member.getName(), and customized "abc"
            // shows "abc".
            nameText = customizedNameIsEmpty ? boundMemberName : customizedName;
        }

        if (isMemberNotNull) {
            // Both views are written in the same pass from the same local member, so name and
            // thumbnail match.
            thumbnail.setThumbnail(imageUrl);
            TextViewBindingAdapter.setText(this.name, nameText);
        }
    }
}
