package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.util.DisplayUtil;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.view.ExpandableSubscribeMembersListView;
import com.pelnoza.akb48mail.vo.Group;
import com.pelnoza.akb48mail.vo.SlideMenu;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Slide menu group row: group icon and name, an unread badge capped at "99+", and an expandable
 * section driven by the listener's expanded and icon observables.
 */
public class GroupMenuItemBinding extends AbstractSlideMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final ImageView expandIcon;
    private final TextView titleView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public GroupMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GroupMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is mAvatarView, slot 4 mNameView and slot 5 the expandable layout. Slots 6 and 7
        // are found by id. Two local fields track the listener's observables.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (TextView) bindings[4],
                (ExpandableLayout) bindings[5], (LinearLayout) bindings[6], (RecyclerView) bindings[7]);
        mDirtyFlags = -1L;
        mAvatarView.setTag(null);
        mNameView.setTag(null);
        mExpandableLayout.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        expandIcon = (ImageView) bindings[2];
        expandIcon.setTag(null);
        titleView = (TextView) bindings[3];
        titleView.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full-rebind bit.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is registered with listener.getExpanded() and sets bit 1. Field 1 is
        // registered with listener.getIcon() and sets bit 2.
        switch (localFieldId) {
            case 0:
                return onChangeUnreadState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeExpandedState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUnreadState(ObservableBoolean ComboDataViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean
    onChangeExpandedState(ObservableBoolean ComboDataViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.receivingMember == variableId) {
            setReceivingMember((SlideMenu.ReceivingMember) variable);
        } else if (BR.listener == variableId) {
            setListener((ExpandableSubscribeMembersListView.ExpandState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReceivingMember(SlideMenu.ReceivingMember receivingMember) {
        this.member = receivingMember;
        synchronized (this) {
            // Bit 4 means the member changed. It drives the badge, icon and name through mask 20.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(ExpandableSubscribeMembersListView.ExpandState listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 8 means the listener changed, which forces both observables to be re-registered.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SlideMenu.ReceivingMember member = this.member;
        ExpandableSubscribeMembersListView.ExpandState listener = this.listener;
        int unreadCount = 0;
        String name = null;
        boolean isHaveUnreadMessage = false;
        boolean isShowSingleDigit = false;
        String unreadCountString = null;
        int icon = 0;
        // Mask 20 is member (4) plus full rebind (16).
        if ((dirtyFlags & 20L) != 0) {
            Group group = null;
            if (member != null) {
                unreadCount = member.getUnreadCount();
                group = member.getGroup();
            }
            isHaveUnreadMessage = unreadCount > 0;
            isShowSingleDigit = unreadCount < 100;
            // Bit 64 is set locally when the count is below 100 and gates building the plain
            // number string. Bit 32 marks the capped case.
            if ((dirtyFlags & 20L) != 0) {
                if (isShowSingleDigit) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if (group != null) {
                name = group.getName();
                icon = group.getId();
            }
            // The group id, or 0 when there is no group, is formatted into the ic_group_round
            // string and turned into a drawable id.
            String resource = expandIcon.getResources().getString(R.string.ic_group_round, icon);
            icon = DisplayUtil.getDrawableId(resource);
        }
        boolean isExpande = false;
        boolean isFlipIcon = false;
        // Mask 27 is expanded (1), icon (2), listener (8) and full rebind (16).
        if ((dirtyFlags & 27L) != 0) {
            ObservableBoolean stateViewModel = null;
            ObservableBoolean iconViewModel = null;
            if (listener != null) {
                stateViewModel = listener.getExpanded();
                iconViewModel = listener.getIcon();
            }
            updateRegistration(0, stateViewModel);
            updateRegistration(1, iconViewModel);
            isExpande = (stateViewModel != null) ? stateViewModel.get() : false;
            isFlipIcon = (iconViewModel != null) ? iconViewModel.get() : false;
        }
        if ((dirtyFlags & 64) != 0) {
            unreadCountString = String.valueOf(unreadCount);
        }
        String unreadCountDisplay = null;
        if ((dirtyFlags & 20L) != 0) {
            // Example: 42 shows "42" and 150 shows "99+". A count of 0 gives "0", but the badge is
            // hidden below.
            unreadCountDisplay = isShowSingleDigit ? unreadCountString : "99+";
        }
        if ((dirtyFlags & 27L) != 0) {
            ViewExtensionsKt.animateOffset(this.mAvatarView, isExpande, isFlipIcon);
        }
        if ((dirtyFlags & 20L) != 0) {
            TextViewBindingAdapter.setText(this.mNameView, unreadCountDisplay);
            ViewExtensionsKt.setVisible(this.mNameView, isHaveUnreadMessage);
            ViewExtensionsKt.setImageResId(this.expandIcon, icon);
            TextViewBindingAdapter.setText(this.titleView, name);
        }
        // Mask 25 leaves out the icon bit. An icon change alone animates mAvatarView but does not
        // expand or collapse the layout.
        if ((dirtyFlags & 25L) != 0) {
            this.mExpandableLayout.setExpanded(isExpande);
        }
    }
}
