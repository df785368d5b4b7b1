/*
 * Base for data-binding classes of a slide-menu row. It keeps the avatar, name, expandable layout,
 * member container and member list views that a subclass constructor passes in. It also holds a
 * receiving member and an expand-state listener. Subclasses implement the two setters, and the
 * getters return the protected fields member and listener, which stay null until something assigns
 * them.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.view.ExpandableSubscribeMembersListView;
import com.pelnoza.akb48mail.vo.SlideMenu;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class AbstractSlideMenuBinding extends ViewDataBinding {

    public final ImageView mAvatarView;
    public final TextView mNameView;
    public final ExpandableLayout mExpandableLayout;
    public final LinearLayout mMembersContainer;
    public final RecyclerView mMembersList;

    /**
     * Returned by getReceivingMember, so a subclass's setReceivingMember has to store into this
     * field for the getter to see the value.
     */
    protected SlideMenu.ReceivingMember member;
    /**
     * Returned by getListener; as with member, only a subclass setter fills it.
     */
    protected ExpandableSubscribeMembersListView.ExpandState listener;

    protected AbstractSlideMenuBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarView, TextView nameView, ExpandableLayout expandableLayout, LinearLayout membersContainer, RecyclerView membersList) {
        super(bindingComponent, root, localFieldCount);
        mAvatarView = avatarView;
        mNameView = nameView;
        mExpandableLayout = expandableLayout;
        mMembersContainer = membersContainer;
        mMembersList = membersList;
    }

    public abstract void setReceivingMember(SlideMenu.ReceivingMember ReceivingMember);

    public abstract void setListener(ExpandableSubscribeMembersListView.ExpandState Listener);

    public SlideMenu.ReceivingMember getReceivingMember() {
        return member;
    }

    public ExpandableSubscribeMembersListView.ExpandState getListener() {
        return listener;
    }
}
