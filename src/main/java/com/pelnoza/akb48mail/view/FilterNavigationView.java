/*
 * Row of three FilterButtonViews whose checked states become two boolean filter flags. The view
 * passes itself to the layout as filterState. On a tag click it unchecks buttons depending on
 * which FilterType the tag is, then reports the third and second buttons' states to the listener.
 * setStatus and the count setters push state the other way, into the buttons.
 */
package com.pelnoza.akb48mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.FilterBinding;
import com.pelnoza.akb48mail.vo.SearchCondition;

public final class FilterNavigationView extends LinearLayout implements FilterButtonView.OnCheckedChangedListener {

    public enum FilterType {
        ALL,
        UNREAD,
        STAR
    }

    public interface OnFilterChangedListener {
        void onFilterChanged(boolean isFilterUnread, boolean isFilterStar);
    }

    private final FilterBinding binding;

    private OnFilterChangedListener listener;

    public FilterNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = (FilterBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_filter_navigation, this,
                true);
        binding.setFilterState(this);
    }

    /**
     * The first button never shows a count and is checked only when both flags are false. For
     * example, (false, true) leaves the first unchecked, the second unchecked and the third
     * checked.
     */
    private final void updateStatus(boolean isFilterUnread, boolean isFilterStar) {
        binding.firstButton.hideCount();
        boolean isFilterAll = !isFilterUnread && !isFilterStar;
        binding.firstButton.setChecked(isFilterAll);
        binding.thirdButton.setChecked(isFilterStar);
        binding.secondButton.setChecked(isFilterUnread);
    }

    @Override
    public void onTagClicked(Object tag) {
        // With no listener set, nothing happens here: the clicked button keeps its own toggled
        // state and the others stay as they were.
        if (listener != null) {
            // Tags are compared by identity with the enum constants; any other tag skips the
            // unchecking but is still reported.
            if (tag == FilterType.ALL) {
                binding.secondButton.setChecked(false);
                binding.thirdButton.setChecked(false);
            } else if (tag == FilterType.UNREAD) {
                binding.secondButton.setChecked(false);
            } else if (tag == FilterType.STAR) {
                binding.thirdButton.setChecked(false);
            }

            // The third button's state goes into the first argument and the second button's state
            // into the second.
            listener.onFilterChanged(binding.thirdButton.isChecked(), binding.secondButton.isChecked());
        }
    }

    public final void setOnChangedListener(OnFilterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Writes to the second button, the same one that setStatus checks from filter.star.
     */
    public final void setStarCount(int count) {
        binding.secondButton.setCount(count);
    }

    /**
     * filter.star is passed as the first argument of updateStatus, so it ends up on the second
     * button, and filter.unread ends up on the third.
     */
    public final void setStatus(SearchCondition searchCondition) {
        SearchCondition.Filter filter = searchCondition.filter;
        updateStatus(filter.star, filter.unread);
    }

    public final void setUnreadCount(int count) {
        binding.thirdButton.setCount(count);
    }

}
