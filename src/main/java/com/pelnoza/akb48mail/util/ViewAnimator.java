/*
 * Starts collapse, expand and rotate animations on views with a shared 300 ms duration, which the
 * immediately flag replaces with zero. Collapse and expand pair a height animation with a listener
 * that reports completion to an optional AnimationEndListener.
 */
package com.pelnoza.akb48mail.util;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public final class ViewAnimator {
    public static final ViewAnimator INSTANCE;
    private static int duration = 0;

    static {
        duration = 300;
        INSTANCE = new ViewAnimator();
        duration = 300;
    }

    private ViewAnimator() {
    }

    /**
     * Callback fired when a collapse or expand animation ends.
     */
    public interface AnimationEndListener {
        void onFinished();
    }

    /**
     * Starts from the view's current measured height, so the view should already be laid out; with
     * immediately set the animation runs in 0 ms and the view ends GONE.
     */
    public final void collapse(View view, AnimationEndListener listener, boolean immediately) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        int measuredHeight = view.getMeasuredHeight();
        Animation animation = new CollapseAnimation(view, measuredHeight);

        animation.setDuration(!immediately ? duration : 0);
        animation.setAnimationListener(new CollapseListener(listener));

        view.startAnimation(animation);
    }

    /**
     * The target height is measured first, then the layout height is set to 0 and the view made
     * visible so it grows from nothing instead of appearing at full size.
     */
    public final void expand(View view, AnimationEndListener listener, boolean immediately) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        view.measure(-1, -2);
        int measuredHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);

        Animation animation = new ExpandAnimation(view, measuredHeight);

        animation.setDuration(!immediately ? (long) duration : 0);
        animation.setAnimationListener(new ExpandListener(listener));

        view.startAnimation(animation);
    }

    public final void rotate(View _view, boolean reverse, boolean immediately) {
        Intrinsics.checkParameterIsNotNull(_view, "view");
        RotateAnimation animation;
        // The pivot is the view's own center, 0.5 by 0.5 relative to itself; forward turns from
        // 180 to 360 degrees, reverse from 360 back to 180, and setFillAfter keeps the end angle
        // afterward.
        animation = new RotateAnimation(reverse ? 360 : 180, reverse ? 180 : 360, 1, 0.5f, 1, 0.5f);
        animation.setDuration(immediately ? 0 : (long) duration);
        animation.setFillAfter(true);

        _view.startAnimation(animation);
    }
}
