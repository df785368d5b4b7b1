// Stands in for com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl of the AndroidSwipeLayout library (no
// registry here serves it).
package com.daimajia.swipe.implments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps which positions of a RecyclerView adapter are open. bindView ties an item's SwipeLayout to its position,
 * so a recycled layout shows the state of the position it now holds; in Single mode opening one item closes the
 * others.
 */
public class SwipeItemRecyclerMangerImpl implements SwipeItemMangerInterface {

    private final RecyclerView.Adapter adapter;
    private final SwipeAdapterInterface swipeAdapterInterface;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Map<SwipeLayout, PositionListener> shownLayouts = new HashMap<>();
    private Attributes.Mode mode = Attributes.Mode.Single;

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            throw new IllegalArgumentException("Adapter can not be null");
        }
        if (!(adapter instanceof SwipeAdapterInterface)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        }
        this.adapter = adapter;
        this.swipeAdapterInterface = (SwipeAdapterInterface) adapter;
    }

    public void bindView(View view, int position) {
        int resId = swipeAdapterInterface.getSwipeLayoutResourceId(position);
        // With View.NO_ID this stub takes the item view itself as the SwipeLayout; the library
        // always looks it up by id, where NO_ID finds nothing, so it throws.
        View found = resId == View.NO_ID ? view : view.findViewById(resId);
        if (!(found instanceof SwipeLayout)) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        SwipeLayout swipeLayout = (SwipeLayout) found;
        PositionListener listener = new PositionListener(position);
        PositionListener old = shownLayouts.put(swipeLayout, listener);
        if (old != null) {
            swipeLayout.removeSwipeListener(old);
        }
        swipeLayout.addSwipeListener(listener);
        if (openPositions.contains(position)) {
            swipeLayout.open();
        } else {
            swipeLayout.close();
        }
    }

    @Override
    public void openItem(int position) {
        if (mode == Attributes.Mode.Single) {
            openPositions.clear();
        }
        openPositions.add(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void closeItem(int position) {
        openPositions.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : new ArrayList<>(shownLayouts.keySet())) {
            layout.close();
        }
    }

    @Override
    public List<Integer> getOpenItems() {
        // In Single mode with nothing open this stub gives an empty list, unlike the library,
        // which gives a one-item list holding its invalid position.
        return new ArrayList<>(openPositions);
    }

    @Override
    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
        for (Map.Entry<SwipeLayout, PositionListener> entry : shownLayouts.entrySet()) {
            entry.getKey().removeSwipeListener(entry.getValue());
        }
        shownLayouts.clear();
    }

    /** Records the open state of the position a layout is currently bound to. */
    private final class PositionListener implements SwipeLayout.SwipeListener {
        private final int position;

        PositionListener(int position) {
            this.position = position;
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                openPositions.clear();
                for (SwipeLayout other : new ArrayList<>(shownLayouts.keySet())) {
                    if (other != layout) {
                        other.close();
                    }
                }
            }
            openPositions.add(position);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            openPositions.remove(position);
        }
    }
}
