/*
 * Declares an abstract data-binding base for a pager layout. It holds an indicator image, a
 * content frame, an action button, a page indicator and a ViewPager, all as final fields set once
 * in the constructor.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelnoza.akb48mail.view.CommonButton;
import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel;
import com.rd.PageIndicatorView;

public abstract class PagerActivityBinding extends ViewDataBinding {
    public final ImageView indicatorImage;

    public final FrameLayout contentLayout;

    public final CommonButton actionButton;

    public final PageIndicatorView pageIndicator;

    public final ViewPager viewPager;

    protected PagerActivityBinding(Object component, View v, int currentVersion, ImageView indicatorImage, FrameLayout contentLayout, CommonButton actionButton, PageIndicatorView pageIndicator, ViewPager viewPager) {
        super(component, v, currentVersion);
        this.indicatorImage = indicatorImage;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    /**
     * This class keeps no view-model field, so where the OnboardingViewModel is stored is left to
     * the subclass.
     */
    public abstract void setViewModel(OnboardingViewModel lab);
}
