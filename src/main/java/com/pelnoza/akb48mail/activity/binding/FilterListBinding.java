/*
 * Declares an abstract data-binding base for a list layout. It holds an app bar, a filter
 * navigation view, a progress bar, a load-more recycler view, a swipe-refresh layout and the
 * binding of an included layout. It also has a protected MailListViewModel field and an abstract
 * setViewModel for a subclass to implement.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.akb48mail.view.FilterNavigationView;
import com.pelnoza.akb48mail.view.SupportLoadMoreRecyclerView;
import com.pelnoza.akb48mail.viewmodel.MailListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FilterListBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;

    /**
     * emptyView is the binding of an included layout rather than a view, so its views are
     * reached through that binding's own fields.
     */
    public final MemberListBinding2 emptyView;

    public final FilterNavigationView filterView;

    public final ProgressBar progressBar;

    public final SupportLoadMoreRecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Not assigned anywhere in this class; it is null until a subclass stores a model in it.
     */
    protected MailListViewModel viewModel;

    protected FilterListBinding(Object component, View v, int currentVersion, AppBarLayout appBarLayout, MemberListBinding2 toolbarLayout, FilterNavigationView filterView, ProgressBar progressBar, SupportLoadMoreRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(component, v, currentVersion);
        this.appBarLayout = appBarLayout;
        this.emptyView = toolbarLayout;
        this.filterView = filterView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The concrete subclass decides how the new model is stored and when the views are rebound.
     */
    public abstract void setViewModel(MailListViewModel lab);
}
