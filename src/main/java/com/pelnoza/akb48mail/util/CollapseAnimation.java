/*
 * Shrinks a view's layout height from a starting height to zero, then hides the view.
 */
package com.pelnoza.akb48mail.util;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {
    final View view;
    final int height;

    CollapseAnimation(View view, int height) {
        this.view = view;
        this.height = height;
    }

    /**
     * With height 200 and interpolatedTime 0.25 the layout height becomes 200 - 50 = 150; at 1.0
     * the view is set GONE and its height is left at the previous frame's value.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        if (interpolatedTime == 1.0f) {
            view.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int i = height;

            layoutParams.height = i - (int) (i * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
