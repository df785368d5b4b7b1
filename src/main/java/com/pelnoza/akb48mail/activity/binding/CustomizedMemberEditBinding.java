/*
 * Binds a member-name edit layout to a CustomizedMember and to LiveData holding that member's
 * loading Resource. The member supplies the edit field's hint and text, and the resource status
 * switches between a count view and a progress bar. Setters and the field-change handler only mark
 * bits in mDirtyFlags (0x1 for the resource, 0x2 for the member, 0x4 for invalidate-all) and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose mask overlaps them.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.vo.CustomizedMember;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.Status;

public class CustomizedMemberEditBinding extends CustomizedMemberBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // mapBindings fills slots 0 to 3 of the bindings array from the layout's binding tags;
        // views found by id instead get the fixed slots 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.member_input_layout, 4);
        sViewsWithIds.put(R.id.save_button, 5);
        sViewsWithIds.put(R.id.textView, 6);
    }
    // views
    private final android.widget.TextView mCountView;
    private final android.widget.ProgressBar mProgressBar;
    private final ConstraintLayout mRootView;
    private long mDirtyFlags = -1L;

    public CustomizedMemberEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots (indexes 0 to 6), and the private constructor picks views out of
        // it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CustomizedMemberEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding has one local observable field, slot 0, which holds the registered
        // member-resource LiveData.
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[6]);
        this.customizedMemberName.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mCountView = (android.widget.TextView) bindings[2];
        this.mCountView.setTag(null);
        this.mProgressBar = (android.widget.ProgressBar) bindings[3];
        this.mProgressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L is bit 2, and both masks in executeBindings (0x6 and 0x5) include it, so the next
            // pass refreshes every view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered observable, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeMemberResource((LiveData<Resource<CustomizedMember>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMemberResource(LiveData<Resource<CustomizedMember>> MemberResource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Only the resource bit is set, so a status change refreshes the count view and
                // progress bar and leaves the edit field alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.member == variableId) {
            setMember((CustomizedMember) variable);
        } else if (BR.memberResource == variableId) {
            setMemberResource((LiveData<Resource<CustomizedMember>>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMember(CustomizedMember Member) {
        this.mMember = Member;
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x6, so only the hint and text of the edit field are
            // recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setMemberResource(LiveData<Resource<CustomizedMember>> MemberResource) {
        // Moves LiveData observation in slot 0 to the new object, so its later value changes reach
        // onFieldChange; passing null drops the observation.
        updateLiveDataRegistration(0, MemberResource);
        this.mMemberResource = MemberResource;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // during this pass sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomizedMember member = mMember;
        LiveData<Resource<CustomizedMember>> memberResource = mMemberResource;
        Status resourceStatus = null;
        java.lang.String memberGetCustomizedName = null;
        java.lang.String memberGetName = null;
        boolean notLoading = false;
        boolean loading = false;
        // A null member leaves both strings null, so the hint and text are cleared rather than
        // keeping stale values.
        if (((dirtyFlags & 0x6L)) != 0 && member != null) {
            memberGetCustomizedName = member.getCustomizedName();
            memberGetName = member.getName();
        }
        if (((dirtyFlags & 0x5L)) != 0) {
            Resource<CustomizedMember> resource = null;
            if (memberResource != null) {
                resource = memberResource.getValue();
            }
            if (resource != null) {
                resourceStatus = resource.getStatus();
            }
            // A null LiveData, value or status gives loading=false and notLoading=true, which
            // shows the count and hides the progress bar; Status.LOADING gives the reverse.
            loading = resourceStatus == Status.LOADING;
            if (resourceStatus != Status.LOADING) {
                notLoading = true;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.customizedMemberName.setHint(memberGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customizedMemberName, memberGetCustomizedName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.pelnoza.akb48mail.util.ViewExtensionsKt.setVisible(this.mCountView, notLoading);
            com.pelnoza.akb48mail.util.ViewExtensionsKt.setVisible(this.mProgressBar, loading);
        }

    }

}
