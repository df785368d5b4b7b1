/*
 * Grows a view's layout height from zero toward a target height, then lets the view size itself to
 * its content.
 */
package com.pelnoza.akb48mail.util;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandAnimation extends Animation {
    final View view;
    final int height;

    ExpandAnimation(View view, int height) {
        this.view = view;
        this.height = height;
    }

    /**
     * Target 200 at interpolatedTime 0.5 gives a height of 100; at 1.0 the height becomes
     * WRAP_CONTENT so the view settles at its natural size, and requestLayout applies each frame.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Intrinsics.checkParameterIsNotNull(t, "t");

        if (interpolatedTime == 1.0f) {
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            view.getLayoutParams().height = (int) (height * interpolatedTime);
        }

        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
