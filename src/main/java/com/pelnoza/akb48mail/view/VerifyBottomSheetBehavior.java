/*
 * Bottom sheet behavior that can be hidden and that switches straight to the expanded state as
 * soon as the user starts dragging it.
 */
package com.pelnoza.akb48mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class VerifyBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public VerifyBottomSheetBehavior(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // Allows this sheet to be put into STATE_HIDDEN.
        setHideable(true);
        // 드래깅시 최대 높이까지 끌어올려준다.
        setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == STATE_DRAGGING) {
                    // Requests STATE_EXPANDED whenever a drag begins, whichever way the user
                    // drags.
                    setState(STATE_EXPANDED);
                }
            }
        });
    }
}
