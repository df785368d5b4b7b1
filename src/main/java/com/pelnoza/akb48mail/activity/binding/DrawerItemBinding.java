/*
 * Abstract binding for a drawer row holding one SlideMenu.MemberMail; subclasses store it and push
 * its member and unread count into the row.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.vo.SlideMenu;

public abstract class DrawerItemBinding extends ViewDataBinding {
    protected SlideMenu.MemberMail memberMail;

    protected DrawerItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setMemberMail(@Nullable SlideMenu.MemberMail memberMail);
}
