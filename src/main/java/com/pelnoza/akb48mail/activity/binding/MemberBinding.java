/*
 * Abstract data-binding base for a member view with an image and a loading frame; it stores the
 * bound member, which getMember returns and a subclass sets through setMember.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.vo.CustomizedMember;

public abstract class MemberBinding extends ViewDataBinding {
  
    @Nullable
    protected CustomizedMember mMember;

    protected MemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , FrameLayout loading
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    @Nullable
    public CustomizedMember getMember() {
        return mMember;
    }
    
    
    public abstract void setMember(@Nullable CustomizedMember Member);


}
