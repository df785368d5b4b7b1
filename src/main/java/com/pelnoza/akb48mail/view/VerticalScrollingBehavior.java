/*
 * Base CoordinatorLayout behavior that takes only vertical nested scrolls and reduces each one to
 * a direction signal for subclasses. Pre-scroll deltas accumulate in consumedOffset and drive
 * scrollDirection, which is passed to onVerticalScroll. Unconsumed deltas after the scroll
 * accumulate in scrollOffset and drive nestedScrollDirection, which is passed with the running
 * offset to onScrollOffsetChanged. Flings set scrollDirection from the vertical velocity and leave
 * the return value to onVerticalFling. Each accumulator resets to zero when a delta's sign opposes
 * its current sign, so it measures travel since the last reversal.
 */
package com.pelnoza.akb48mail.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * 1 after a positive dy or velocity, -1 after a negative one, and 0 until either is seen.
     * Shared by the pre-scroll and fling paths.
     */
    private int scrollDirection = 0;
    private int nestedScrollDirection = 0;
    /**
     * Sum of pre-scroll dy since the last reversal of direction.
     */
    private int consumedOffset = 0;
    /**
     * Sum of unconsumed dy since the last reversal of direction.
     */
    private int scrollOffset = 0;

    static {
        new Companion();
    }

    public VerticalScrollingBehavior() {
        super();
    }

    public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void onVerticalScroll(CoordinatorLayout coordinatorLayout, V child, View target,
        int dx, int dy, int[] consumed, long scrollDirection);

    protected abstract boolean onVerticalFling(CoordinatorLayout coordinatorLayout, V child,
        View target, float velocityX, float velocityY, long scrollDirection);

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
        View target, int nestedScrollAxes, int type) {
        super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
        // The super result is ignored. Any nested scroll that includes the vertical axis is
        // accepted, which is what lets the pre-scroll, scroll and fling callbacks reach this
        // behavior.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child,
        WindowInsetsCompat insets) {
        super.onApplyWindowInsets(coordinatorLayout, child, insets);
        return insets;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target,
        float velocityX, float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        // A velocity of exactly zero counts as -1, because only velocityY > 0 gives 1.
        scrollDirection = velocityY > 0 ? 1 : -1;
        return onVerticalFling(coordinatorLayout, child, target, velocityX, velocityY,
                scrollDirection);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target,
        float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target,
        int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

        // With nothing accumulated, the sign of dy sets the direction. A dy of 0 leaves it
        // unchanged.
        if (consumedOffset == 0 && dy > 0) {
            scrollDirection = 1;
        } else if (consumedOffset == 0 && dy < 0) {
            scrollDirection = -1;
        }

        // Reset the accumulated offset when the scroll direction flips
        if (dy > 0 && consumedOffset < 0) {
            consumedOffset = 0;
            scrollDirection = 1;
        } else if (dy < 0 && consumedOffset > 0) {
            consumedOffset = 0;
            scrollDirection = -1;
        }

        // Example: once consumedOffset reaches 30, a dy of -5 resets it to 0, sets the direction
        // to -1 and leaves the offset at -5.
        consumedOffset += dy;

        onVerticalScroll(coordinatorLayout, child, target, dx, dy, consumed, scrollDirection);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target,
        int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, type);

        // Unlike the pre-scroll path, no branch sets a direction while scrollOffset is 0. A first
        // unconsumed delta of 10 gives an offset of 10 but leaves nestedScrollDirection at 0 until
        // a reversal.
        if (dyUnconsumed > 0 && scrollOffset < 0) {
            scrollOffset = 0;
            nestedScrollDirection = 1;
        } else if (dyUnconsumed < 0 && scrollOffset > 0) {
            scrollOffset = 0;
            nestedScrollDirection = -1;
        }

        scrollOffset += dyUnconsumed;

        // The direction is widened to long to match the abstract signature, and dyConsumed is
        // passed on unchanged.
        onScrollOffsetChanged(coordinatorLayout, child, (long)nestedScrollDirection, dyConsumed, scrollOffset);
    }

    public abstract void onScrollOffsetChanged(CoordinatorLayout coordinatorLayout, V child, long nestedScrollDirection, int dyConsumed, int scrollOffset);

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return super.onSaveInstanceState(parent, child);
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
