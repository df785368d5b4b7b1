package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.view.FilterButtonView;

/**
 * Base for the filter bar's three buttons. The checked-change listener and the two counts are held
 * for the subclass, which hands them to the buttons.
 */
public abstract class FilterBinding extends ViewDataBinding {
    public final FilterButtonView firstButton;
    public final FilterButtonView secondButton;
    public final FilterButtonView thirdButton;
    protected FilterButtonView.OnCheckedChangedListener filterState;
    protected Integer firstValue;
    protected Integer secondValue;

    protected FilterBinding(Object bindingComponent, View root, int localFieldCount,
                            FilterButtonView firstButton, FilterButtonView secondButton,
                            FilterButtonView thirdButton) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public abstract void setFilterState(FilterButtonView.OnCheckedChangedListener filterState);
}
