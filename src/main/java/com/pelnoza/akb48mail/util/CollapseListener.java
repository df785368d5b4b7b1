/*
 * Reports the end of a collapse animation to an optional AnimationEndListener; the start and
 * repeat callbacks only check the animation for null.
 */
package com.pelnoza.akb48mail.util;

import kotlin.jvm.internal.Intrinsics;
import android.view.animation.Animation;

import com.pelnoza.akb48mail.util.ViewAnimator.AnimationEndListener;

public final class CollapseListener implements Animation.AnimationListener {
    final AnimationEndListener listener;

    CollapseListener(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");

        // When no listener was given, the end of the animation is ignored.
        AnimationEndListener endListener = listener;
        if (endListener != null) {
            endListener.onFinished();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }
}
