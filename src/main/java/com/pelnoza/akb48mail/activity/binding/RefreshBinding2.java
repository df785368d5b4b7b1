package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.akb48mail.viewmodel.AllPhotosViewModel;

/**
 * Base for the pull-to-refresh empty view of the photo list. The empty layout is shown or hidden
 * by the subclass, and the all-photos view model is held for it.
 */
public abstract class RefreshBinding2 extends ViewDataBinding {
    public final LinearLayout emptyMailLayout;
    public final SwipeRefreshLayout refreshLayout;
    protected AllPhotosViewModel viewModel;

    protected RefreshBinding2(Object bindingComponent, View root, int localFieldCount,
                              LinearLayout emptyMailLayout, SwipeRefreshLayout refreshLayout,
                              TextView emptyTextView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyMailLayout = emptyMailLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(AllPhotosViewModel viewModel);
}
