/*
 * Abstract base exposing a SwipeRefreshLayout as refreshLayout and holding an AlbumDetailViewModel
 * in a protected field for subclasses. Each subclass implements setViewModel. The first
 * constructor argument is forwarded to ViewDataBinding as the binding component.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.akb48mail.viewmodel.AlbumDetailViewModel;

public abstract class RefreshBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    protected AlbumDetailViewModel viewModel;

    protected RefreshBinding(Object contentDescriptor, View root,
                             int localFieldCount, LinearLayout container,
                             SwipeRefreshLayout refreshLayout,
                             TextView messageView) {
        super(contentDescriptor, root, localFieldCount);
        this.refreshLayout = refreshLayout;
    }


    public abstract void setViewModel(AlbumDetailViewModel viewModel);
}
