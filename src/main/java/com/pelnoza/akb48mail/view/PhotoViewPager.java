/*
 * ViewPager for photos that catches IllegalArgumentException thrown while deciding whether to
 * intercept a touch, and treats it as not intercepting.
 */
package com.pelnoza.akb48mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 터치 가로채기 중 발생하는 IllegalArgumentException은 무시한다.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the gesture to the child views instead of the pager.
            return false;
        }
    }
}
