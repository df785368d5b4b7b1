// Stands in for com.daimajia.swipe.interfaces.SwipeAdapterInterface of the AndroidSwipeLayout library (no registry
// here serves it).
package com.daimajia.swipe.interfaces;

import android.view.View;

public interface SwipeAdapterInterface {

    /**
     * The id of the SwipeLayout inside the item view at this position. The default, View.NO_ID, means the item
     * view itself is the SwipeLayout.
     */
    default int getSwipeLayoutResourceId(int position) {
        return View.NO_ID;
    }
}
