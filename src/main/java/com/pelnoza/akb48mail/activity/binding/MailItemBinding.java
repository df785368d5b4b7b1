/*
 * Holds the views of a swipeable mail row: a SwipeLayout with the title, date and receive time in
 * a container, plus a delete area. A concrete binding implements setMail to bind a Mail, kept in
 * mMail. The constructor keeps only the views later code needs through these fields.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.vo.Mail;
import com.daimajia.swipe.SwipeLayout;

public abstract class MailItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView receiveTime;
    @NonNull
    public final RelativeLayout deleteArea;
    @NonNull
    public final SwipeLayout swipeLayout;
    @Nullable
    protected Mail mMail;

    /**
     * Arguments are positional, so a subclass must pass the views in exactly this order.
     */
    protected MailItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , LinearLayout container, TextView title, LinearLayout contentLayout, TextView date
            , TextView receiveTime, RelativeLayout deleteArea, TextView deleteMessage, SwipeLayout
                                      swipeLayout, LinearLayout deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = title;
        this.dateView = date;
        this.receiveTime = receiveTime;
        this.deleteArea = deleteArea;
        this.swipeLayout = swipeLayout;
    }

    /**
     * Accepts null; a subclass decides how a null mail is shown.
     */
    public abstract void setMail(@Nullable Mail mail);
}
