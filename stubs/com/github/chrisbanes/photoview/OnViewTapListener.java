// Stands in for com.github.chrisbanes.photoview.OnViewTapListener of the PhotoView library (no registry here
// serves it).
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {

    /** A single tap on the view, at x and y in the view's coordinates. */
    void onViewTap(View view, float x, float y);
}
