/*
 * Binds one SlideMenu.MemberMail to a drawer row. setMemberMail, or setVariable with the matching
 * id, stores the value and marks it dirty. executeBindings later copies the unread count, member
 * name and image URL into the DrawerListItemView. Dirty bits are guarded by the binding's own
 * lock, so a setter can run while a rebind snapshots and clears them.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.view.DrawerListItemView;
import com.pelnoza.akb48mail.vo.Member;
import com.pelnoza.akb48mail.vo.SlideMenu;

public class DrawerItemBindingImpl extends DrawerItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new memberMail and bit 0x2 a full invalidation; mask 3 in executeBindings
     * reacts to either.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final DrawerListItemView drawerItem;

    public DrawerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private DrawerItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.drawerItem = (DrawerListItemView) objects[1];
        this.drawerItem.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags with the invalidation bit alone; mask 3 still matches, so
            // the row is refreshed from whatever memberMail is current.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11, the same id setMemberMail announces, is accepted; other ids return false and
        // change nothing.
        if (11 != variableId) {
            variableSet = false;
        } else {
            setMemberMail((SlideMenu.MemberMail) variable);
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMemberMail(@Nullable SlideMenu.MemberMail memberMail) {
        this.memberMail = memberMail;
        synchronized (this) {
            // ORs rather than assigns, so a pending full invalidation (0x2) is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter racing this pass sets its bit again and
            // requests another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SlideMenu.MemberMail memberMail = this.memberMail;
        int androidDatabindingViewDataBindingSafeUnboxMemberMailUnreadCount = 0;
        String androidDatabindingViewDataBindingSafeUnboxMemberMailMemberImageUrl = null;
        String androidDatabindingViewDataBindingSafeUnboxMemberMailMemberName = null;
        if ((dirtyFlags & 3) != 0) {
            Member member = null;
            // A null memberMail gives count 0 and a null title and thumbnail; a null member keeps
            // the count but leaves name and URL null. Example: unreadCount 5 with member null
            // gives setCount(5), setMenuTitle(null), setThumbnail(null).
            if (memberMail != null) {
                member = memberMail.getMember();
                androidDatabindingViewDataBindingSafeUnboxMemberMailUnreadCount = memberMail.getUnreadCount();
            }
            if (member != null) {
                androidDatabindingViewDataBindingSafeUnboxMemberMailMemberName = member.getName();
                androidDatabindingViewDataBindingSafeUnboxMemberMailMemberImageUrl = member.getImageUrl();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.drawerItem.setCount(androidDatabindingViewDataBindingSafeUnboxMemberMailUnreadCount);
            this.drawerItem.setMenuTitle(androidDatabindingViewDataBindingSafeUnboxMemberMailMemberName);
            this.drawerItem.setThumbnail(androidDatabindingViewDataBindingSafeUnboxMemberMailMemberImageUrl);
        }
    }
}
