/*
 * Holds the views of a layout with three CommonButton views in a ConstraintLayout inside a
 * FrameLayout container, for a concrete binding that implements setText. Views are handed over
 * once through the constructor and kept in final fields.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.view.CommonButton;

public abstract class CommonButtonsBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton firstButton;
    @NonNull
    public final CommonButton secondButton;
    @NonNull
    public final CommonButton thirdButton;
    @NonNull
    public final ConstraintLayout buttonLayout;
    @NonNull
    public final FrameLayout container;
    /**
     * Nullable string a subclass can bind from; setText takes null as well.
     */
    @Nullable
    protected String mText;

    /**
     * Arguments are positional, so a subclass must pass the views in this order. _localFieldCount
     * tells ViewDataBinding how many observable fields the subclass may register.
     */
    protected CommonButtonsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , CommonButton firstView, CommonButton secondView, CommonButton thirdView, ConstraintLayout
                                           buttonsLayout, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstView;
        this.secondButton = secondView;
        this.thirdButton = thirdView;
        this.buttonLayout = buttonsLayout;
        this.container = container;
    }

    public abstract void setText(@Nullable String text);
}
