/*
 * Abstract binding base for a refreshable list screen: it holds the swipe refresh layout, the
 * load-more recycler view, a progress bar and a nested empty-layout binding, plus the
 * AllPhotosViewModel that subclasses receive through setViewModel.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.akb48mail.view.SupportLoadMoreRecyclerView;
import com.pelnoza.akb48mail.viewmodel.AllPhotosViewModel;

public abstract class MailListBinding extends ViewDataBinding {
    /**
     * This is a nested binding of an included layout, not a view; PhotoListBinding passes it the
     * same view model and lifecycle owner and runs it within its own rebind.
     */
    public final RefreshBinding2 emptyLayout;
    public final ProgressBar progressBar;
    public final SupportLoadMoreRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    protected AllPhotosViewModel viewModel;

    protected MailListBinding(Object obj, View view, int i, RefreshBinding2 emptyLayoutBinding, ProgressBar progressBar2, SupportLoadMoreRecyclerView supportLoadMoreRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, i);
        this.emptyLayout = emptyLayoutBinding;
        this.progressBar = progressBar2;
        this.recyclerView = supportLoadMoreRecyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(AllPhotosViewModel viewModel2);
}
