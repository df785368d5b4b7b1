/*
 * Serves as the shared base for the subscribe course list fragment layout. It exposes the list,
 * both arrows, the notes text, the action button and the price view, and keeps the CourseViewModel
 * a subclass binds. The static inflate methods let the data binding library inflate
 * R.layout.fragment_subscribe_course_list and return the concrete binding cast to this type.
 * setViewModel is left to that subclass.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.viewmodel.CourseViewModel;

public abstract class FragmentSubscribeCourseListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final TextView notesView;
    @Nullable
    public final AppCompatButton actionButton;
    @NonNull
    public final ImageView leftArrow;
    @NonNull
    public final TextView priceView;
    @Nullable
    protected CourseViewModel viewModel;

    /**
     * Arguments are positional and must match the order SubscribeCourseBinding passes its view
     * slots in. Caption, scroll view, subtitle and title are accepted but not exposed as fields.
     */
    protected FragmentSubscribeCourseListBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , TextView captionView, ImageView leftArrow, NestedScrollView
                                                         nestedScrollView, TextView priceView, RecyclerView recyclerview, ImageView rightArrow, TextView notesView, AppCompatButton actionButton, TextView subtitle, TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.rightArrow = rightArrow;
        this.notesView = notesView;
        this.actionButton = actionButton;
        this.leftArrow = leftArrow;
        this.priceView = priceView;
    }

    /**
     * Uses whatever DataBindingComponent is set as the default on DataBindingUtil.
     */
    @NonNull
    public static FragmentSubscribeCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentSubscribeCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot behaves as in LayoutInflater. The cast only succeeds when the layout's
        // binding is a subclass of this type.
        return (FragmentSubscribeCourseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe_course_list, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable CourseViewModel viewModel);
}
