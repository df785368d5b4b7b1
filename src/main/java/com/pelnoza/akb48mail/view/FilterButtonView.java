/*
 * Toggle tab that shows a filter name above a count, with a bar under it when checked. The
 * starting checked state, count and name come from XML. A click flips checked, restyles the texts
 * and bar, then passes the view's tag to the registered listener, so callers tell buttons apart by
 * tag. FilterNavigationView combines three of these.
 */
package com.pelnoza.akb48mail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.ThemeAttrIds;
import com.pelnoza.akb48mail.activity.binding.ClickableItemBinding;

public final class FilterButtonView extends LinearLayout implements View.OnClickListener {

    /**
     * Receives the tag of the clicked button after its checked state has already flipped.
     */
    public interface OnCheckedChangedListener {
        void onTagClicked(Object tag);
    }

    private boolean checked;
    private int count;
    private String filterName;
    private final ClickableItemBinding binding;

    private OnCheckedChangedListener listener;

    public FilterButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = (ClickableItemBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_filter_button, this,
                true);
        binding.setClickListener(this);

        // threeAttrIds indexes: 0 checked, 1 count, 2 filter name.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, ThemeAttrIds.threeAttrIds, 0,
                0);
        try {
            checked = array.getBoolean(0, false);
            filterName = array.getString(2);
            count = array.getInteger(1, 0);
        } finally {
            array.recycle();
        }

        TextView filterNameTextView = binding.subtitleView;
        filterNameTextView.setText(filterName);
        TextView countTextView = binding.titleView;
        countTextView.setText(String.valueOf(count));

        setTextColor(checked);
        // The root view and the binding's clickListener variable both lead to onClick, so any view
        // the layout wires to that variable toggles the same state.
        setOnClickListener(this);
    }

    /**
     * Checked: name black, count pink, divider visible. Unchecked: both texts mid gray, divider
     * GONE.
     */
    private final void setTextColor(boolean checked) {
        View selectedBar;
        int visibility;
        if (checked) {
            binding.subtitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.pink));
            selectedBar = binding.divider;
            visibility = View.VISIBLE;
        } else {
            binding.subtitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.mid_gray));
            binding.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.mid_gray));
            selectedBar = binding.divider;
            visibility = View.GONE;
        }
        selectedBar.setVisibility(visibility);
    }

    public final boolean isChecked() {
        return checked;
    }

    /**
     * Hidden with GONE; setCount changes only the text and does not show the count again.
     */
    public final void hideCount() {
        TextView countView = binding.titleView;
        countView.setVisibility(View.GONE);
    }

    /**
     * Toggles before notifying, so the listener reads the new state through isChecked. With no
     * listener set, the toggle still happens.
     */
    @Override
    public void onClick(View v) {
        setChecked(!checked);
        if (listener != null) {
            Object tag = getTag();
            listener.onTagClicked(tag);
        }
    }

    /**
     * Changes state and style without calling the listener, so updates made from code trigger no
     * callback.
     */
    public final void setChecked(boolean checked) {
        this.checked = checked;
        setTextColor(checked);
    }

    public final void setCount(int count) {
        TextView countView = binding.titleView;
        countView.setText(String.valueOf(count));
    }

    public final void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }
}
