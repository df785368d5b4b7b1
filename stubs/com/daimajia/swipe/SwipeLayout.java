// Stands in for com.daimajia.swipe.SwipeLayout of the AndroidSwipeLayout library (no registry here serves it).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A FrameLayout whose last child is the surface and whose other children are bottom views, each tied to an edge
 * by addDrag. Opening moves the surface away from that edge by the bottom view's size and shows the bottom view;
 * it opens and closes from code, or by dragging or flinging the surface along the edge's axis.
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left, Top, Right, Bottom
    }

    /**
     * LayDown: the bottom view stays in place under the surface. PullOut: the bottom view moves in with the surface.
     */
    public enum ShowMode {
        LayDown, PullOut
    }

    public enum Status {
        Middle, Open, Close
    }

    /**
     * This stub has only onOpen and onClose, whereas the library's SwipeListener also declares
     * onStartOpen, onStartClose, onUpdate and onHandRelease.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final Map<DragEdge, View> dragEdges = new LinkedHashMap<>();
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private final int minFlingVelocity;
    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge currentDragEdge = DragEdge.Right;
    /** Surface offset along the current edge's axis: 0 when closed, openOffset() when open. */
    private float offset;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downOffset;
    private VelocityTracker velocityTracker;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attrs are ignored here, so XML drag_edge and show_mode settings have no effect,
        // unlike the library, which reads them; only addDrag and setShowMode set edges and mode.
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void addDrag(DragEdge dragEdge, View child) {
        if (dragEdges.isEmpty()) {
            currentDragEdge = dragEdge;
        }
        dragEdges.put(dragEdge, child);
        if (child.getParent() == null) {
            addView(child, 0);
        }
        applyOffset();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        applyOffset();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public Status getOpenStatus() {
        if (offset == 0) {
            return Status.Close;
        }
        return Math.abs(offset) >= Math.abs(openOffset()) ? Status.Open : Status.Middle;
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    /** Opens on the current drag edge (the first one added, or the last one dragged). */
    public void open() {
        // The offset jumps straight to its end value with no animation, unlike the library, whose
        // open() and close() slide the surface smoothly by default.
        if (dragEdges.containsKey(currentDragEdge)) {
            opened = true;
            setOffset(openOffset());
        }
    }

    public void close() {
        opened = false;
        setOffset(0);
    }

    public void toggle() {
        if (getOpenStatus() == Status.Open) {
            close();
        } else {
            open();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        for (Map.Entry<DragEdge, View> entry : dragEdges.entrySet()) {
            View child = entry.getValue();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            switch (entry.getKey()) {
                case Left:
                    child.layout(getPaddingLeft(), child.getTop(), getPaddingLeft() + w, child.getBottom());
                    break;
                case Right:
                    child.layout(width - getPaddingRight() - w, child.getTop(), width - getPaddingRight(), child.getBottom());
                    break;
                case Top:
                    child.layout(child.getLeft(), getPaddingTop(), child.getRight(), getPaddingTop() + h);
                    break;
                case Bottom:
                    child.layout(child.getLeft(), height - getPaddingBottom() - h, child.getRight(), height - getPaddingBottom());
                    break;
            }
        }
        // An open layout stays fully open when its bottom view changes size.
        if (opened && !dragging) {
            offset = openOffset();
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragEdges.isEmpty()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                return dragging || startDrag(ev);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragEdges.isEmpty()) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            trackVelocity(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    float delta = isHorizontal(currentDragEdge) ? ev.getX() - downX : ev.getY() - downY;
                    setOffset(clampToEdge(downOffset + delta));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                dragging = false;
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        recycleVelocityTracker();
        trackVelocity(ev);
        downX = ev.getX();
        downY = ev.getY();
        downOffset = offset;
        dragging = false;
    }

    /** Starts a drag once the finger has moved past the touch slop along an edge that has a bottom view. */
    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        boolean horizontal = Math.abs(dx) > Math.abs(dy);
        if (Math.max(Math.abs(dx), Math.abs(dy)) <= touchSlop) {
            return false;
        }
        if (offset == 0) {
            DragEdge edge = horizontal ? (dx > 0 ? DragEdge.Left : DragEdge.Right) : (dy > 0 ? DragEdge.Top : DragEdge.Bottom);
            if (!dragEdges.containsKey(edge)) {
                return false;
            }
            currentDragEdge = edge;
        } else if (horizontal != isHorizontal(currentDragEdge)) {
            return false;
        }
        dragging = true;
        downX = ev.getX();
        downY = ev.getY();
        downOffset = offset;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /** A fling along the axis decides; otherwise the layout opens when dragged past half the bottom view. */
    private void settle(boolean released) {
        float full = openOffset();
        float velocity = 0;
        if (released && velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            velocity = isHorizontal(currentDragEdge) ? velocityTracker.getXVelocity() : velocityTracker.getYVelocity();
        }
        boolean open;
        if (Math.abs(velocity) >= minFlingVelocity) {
            open = Math.signum(velocity) == Math.signum(full);
        } else {
            open = Math.abs(offset) > Math.abs(full) / 2;
        }
        if (open) {
            open();
        } else {
            close();
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private float clampToEdge(float value) {
        float full = openOffset();
        return full >= 0 ? Math.max(0, Math.min(full, value)) : Math.min(0, Math.max(full, value));
    }

    private void setOffset(float value) {
        Status before = getOpenStatus();
        offset = value;
        applyOffset();
        Status after = getOpenStatus();
        if (before == after) {
            return;
        }
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (after == Status.Open) {
                listener.onOpen(this);
            } else if (after == Status.Close) {
                listener.onClose(this);
            }
        }
    }

    /** The signed offset at which the surface uncovers the whole bottom view of the current edge. */
    private float openOffset() {
        View bottom = dragEdges.get(currentDragEdge);
        if (bottom == null) {
            return 0;
        }
        int size = isHorizontal(currentDragEdge) ? bottom.getWidth() : bottom.getHeight();
        if (size == 0) {
            size = isHorizontal(currentDragEdge) ? bottom.getMeasuredWidth() : bottom.getMeasuredHeight();
        }
        return currentDragEdge == DragEdge.Left || currentDragEdge == DragEdge.Top ? size : -size;
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        boolean horizontal = isHorizontal(currentDragEdge);
        if (surface != null && !dragEdges.containsValue(surface)) {
            surface.setTranslationX(horizontal ? offset : 0);
            surface.setTranslationY(horizontal ? 0 : offset);
        }
        for (Map.Entry<DragEdge, View> entry : dragEdges.entrySet()) {
            View bottom = entry.getValue();
            boolean shown = entry.getKey() == currentDragEdge && offset != 0;
            bottom.setVisibility(shown ? VISIBLE : INVISIBLE);
            float pulled = shown && showMode == ShowMode.PullOut ? offset - openOffset() : 0;
            bottom.setTranslationX(horizontal ? pulled : 0);
            bottom.setTranslationY(horizontal ? 0 : pulled);
        }
    }

    private static boolean isHorizontal(DragEdge edge) {
        return edge == DragEdge.Left || edge == DragEdge.Right;
    }
}
