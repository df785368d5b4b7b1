/*
 * ViewPager whose pages move vertically: a page transformer undoes the horizontal slide and shifts
 * pages along the Y axis, touch input is refused, and overscroll edge effects are turned off.
 */
package com.pelnoza.akb48mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setupPager();
    }

    private final void setupPager() {
        // The true flag makes ViewPager draw pages from last to first.
        this.setPageTransformer(true, new ParallaxPageTransformer());
        this.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    // Touch paging is disabled; pages are only changed from code
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    private final class ParallaxPageTransformer implements ViewPager.PageTransformer {
        public ParallaxPageTransformer() {
        }

        // Cancels the horizontal slide and moves the page vertically instead
        @Override
        public void transformPage(View view, float position) {
            // Pages within one page width of the current one stay visible, and any page farther
            // away is hidden with alpha 0.
            if (position >= -1 && position <= 1) {
                view.setAlpha(1.0F);
                // Example: at position 0.5 on a 1080 by 1920 page, X is -540, which cancels the
                // pager's own shift, and Y is 960, so the page sits half a screen below.
                view.setTranslationX((float)view.getWidth() * -position);
                float yPosition = position * (float)view.getHeight();
                view.setTranslationY(yPosition);
            } else {
                view.setAlpha(0.0F);
            }

        }
    }
}
