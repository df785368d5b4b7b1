/*
 * Hosts a three-column grid of members with an expand button, and keeps the expand state in
 * ExpandState observables that the inflated layout reads through its listener variable. The
 * constructor inflates the layout, hands expandState to the binding, and sets up the grid. Clicks
 * on expandButton then flip the expanding flag. Subclasses reach the RecyclerView and other bound
 * views through getExpandableMemberListView to fill the grid.
 */
package com.pelnoza.akb48mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.ExpandableMemberBaseBinding;
import com.pelnoza.akb48mail.decoration.GridSpacingItemDecoration;

public class BaseExpandableMemberListView extends LinearLayout implements View.OnClickListener {

    private final ExpandableMemberBaseBinding binding;

    /**
     * The binding receives this object only once, in the constructor, so assigning a new
     * ExpandState later would leave the layout bound to the old flags.
     */
    private ExpandState expandState = new ExpandState();

    public BaseExpandableMemberListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = (ExpandableMemberBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_expandable_member_list,
                this,
                true);
        binding.setListener(expandState);

        // Vertical scrolling is switched off, so the grid never scrolls by itself. The span count
        // of 3 matches the column count given to GridSpacingItemDecoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.grid_layout_list_item_spacing), 3));
        binding.expandButton.setOnClickListener(this);
    }

    protected final ExpandableMemberBaseBinding getExpandableMemberListView() {
        return binding;
    }

    @Override
    public void onClick(View view) {
        // collapsed starts true, and the first click clears it for good, since nothing here sets
        // it back. expanding then toggles: false to true on the first click, true to false on the
        // second.
        expandState.getCollapsed().set(false);
        expandState.getExpanding().set(!expandState.getExpanding().get());
    }

    /**
     * Changes only expanding and leaves collapsed as it is, so a call here is not treated like a
     * click.
     */
    public final void setExpanding(boolean isExpanding) {
        expandState.getExpanding().set(isExpanding);
    }

    public final class ExpandState {
        private ObservableBoolean expanding = new ObservableBoolean();
        private ObservableBoolean collapsed = new ObservableBoolean(true);

        public final ObservableBoolean getExpanding() {
            return expanding;
        }

        public final ObservableBoolean getCollapsed() {
            return collapsed;
        }
    }
}
