/*
 * Abstract binding for the subscribe-course list item: it exposes the card, container, group and
 * text views, and holds the course price view model, the course name and the click listener, which
 * concrete subclasses apply through the abstract setters. The static inflate methods inflate
 * list_item_subscribe_course through the data-binding runtime and cast the result to this type.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.adapter.ItemClickListener;
import com.pelnoza.akb48mail.viewmodel.CoursePriceViewModel;

public abstract class SubscribeCourseItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TextView countText;
    public final TextView dateText;
    public final Group group;
    public final ConstraintLayout container;
    public final TextView subtitleText;
    public final TextView titleText;
    protected CoursePriceViewModel course;
    protected String courseName;
    protected ItemClickListener subscription;

    /**
     * The ImageView argument is accepted but not kept in a field; the other views map one-to-one
     * onto the public fields.
     */
    protected SubscribeCourseItemBinding(Object obj, View view, int i, TextView textView, TextView textView2, ImageView imageView, Group group2, CardView cardView2, TextView textView3, ConstraintLayout constraintLayout, TextView textView4) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.group = group2;
        this.cardView = cardView2;
        this.countText = textView3;
        this.container = constraintLayout;
        this.dateText = textView4;
    }

    public static SubscribeCourseItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passes the default binding component; z is the attach-to-parent flag, as in
        // LayoutInflater.inflate.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeCourseItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // inflateInternal picks the binding class registered for the layout id, and the cast
        // assumes that class extends this one.
        return (SubscribeCourseItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_subscribe_course, viewGroup, z, obj);
    }

    public abstract void setSubscription(ItemClickListener itemClickListener);

    public abstract void setCourseName(String str);

    public abstract void setCourse(CoursePriceViewModel coursePriceViewModel);
}
