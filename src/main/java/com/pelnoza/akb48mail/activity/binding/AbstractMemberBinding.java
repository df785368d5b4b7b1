/*
 * Base for data-binding classes of a layout with a title and a subtitle text view. It keeps the
 * two views that a subclass constructor passes in. It also holds the AlbumPhotoViewModel2 that
 * subclasses assign through setMember and that getMember returns.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.view.SquareFrameLayout;

public abstract class AbstractMemberBinding extends ViewDataBinding {

    public final TextView mTitleView;
    public final TextView mSubtitleView;

    /**
     * getMember returns this field as it is, so it is null until a subclass's setMember assigns
     * it.
     */
    protected com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel2 mMember;

    protected AbstractMemberBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, SquareFrameLayout squareLayout, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        mTitleView = titleView;
        mSubtitleView = subtitleView;
    }

    public abstract void setMember(com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel2 Member);

    public com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel2 getMember() {
        return mMember;
    }
}
