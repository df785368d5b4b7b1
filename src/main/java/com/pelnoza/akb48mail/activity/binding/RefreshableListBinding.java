/*
 * Abstract binding base for a refreshable album list: it holds the RecyclerView and the
 * SwipeRefreshLayout, plus an AlbumListViewModel that subclasses set through setViewModel and
 * callers read through getViewModel.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.akb48mail.viewmodel.AlbumListViewModel;

public abstract class RefreshableListBinding extends ViewDataBinding {
    public final RecyclerView recyclerview;
    public final SwipeRefreshLayout refreshLayout;
    protected AlbumListViewModel viewModel;

    protected RefreshableListBinding(Object obj, View view, int i, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, i);
        this.recyclerview = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(AlbumListViewModel albumListViewModel);

    public AlbumListViewModel getViewModel() {
        return viewModel;
    }
}
