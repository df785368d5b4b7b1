/*
 * An Animation subclass that adds nothing, so it transforms no views.
 */
package com.pelnoza.akb48mail.fragment;

import android.view.animation.Animation;

public final class NoAnimation extends Animation {

    NoAnimation() {
    }
}
