/*
 * Abstract base for swipe item managers; its constructor validates the RecyclerView adapter it is
 * given and throws IllegalArgumentException for null or for an adapter lacking the swipe adapter
 * interface.
 */
package com.daimajia.swipe.implments;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

public abstract class SwipeItemMangerImpl implements com.daimajia.swipe.interfaces.SwipeAdapterInterface {

    public SwipeItemMangerImpl(RecyclerView.Adapter adapter) {
        com.daimajia.swipe.util.Attributes.Mode mode = com.daimajia.swipe.util.Attributes.Mode.Single;
        new HashSet<>();
        new HashSet<>();
        // Tested before instanceof, which is also false for null, so null gets its own message.
        if (adapter == null) {
            throw new IllegalArgumentException("Adapter can not be null");
        }
        if (!(adapter instanceof com.daimajia.swipe.interfaces.SwipeAdapterInterface)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        }

    }
}
