// Stands in for com.github.chrisbanes.photoview.OnSingleFlingListener of the PhotoView library (no registry here
// serves it).
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {

    /** A one-finger fling on the view; returns whether it was handled. */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
