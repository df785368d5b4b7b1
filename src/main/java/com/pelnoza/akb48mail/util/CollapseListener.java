package com.pelnoza.akb48mail.util;

import android.view.animation.Animation;

import com.pelnoza.akb48mail.util.ViewAnimator.AnimationEndListener;

public final class CollapseListener implements Animation.AnimationListener {
    /**
     * This listener may be null. In that case, the end of the animation is simply not reported.
     */
    final AnimationEndListener listener;

    CollapseListener(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        f.y.d.k.c(animation, "animation");

        AnimationEndListener endListener = listener;
        if (endListener != null) {
            endListener.onFinished();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        f.y.d.k.c(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        f.y.d.k.c(animation, "animation");
    }
}
