/*
 * Declares the view references and the two view-model variables of the album detail screen, and
 * leaves to a subclass how the variables reach the views. The constructor fills each public view
 * field from its parameter once the ViewDataBinding base is set up. Subclasses implement the two
 * setters. The getters return what those setters stored, or null before any set.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.akb48mail.view.SupportLoadMoreRecyclerView;
import com.pelnoza.akb48mail.viewmodel.AlbumDetailViewModel;
import com.pelnoza.akb48mail.viewmodel.MainViewModel;

public abstract class AlbumDetailBaseBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  /**
   * emptyView and photoMenu are bindings of included layouts, not plain views. Each has its own
   * variables, dirty state and rebinding.
   */
  public final RefreshBinding emptyView;

  public final ProgressBar progressBar;

  public final DialogButtonsBinding photoMenu;

  public final SupportLoadMoreRecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final Toolbar toolbar;

  public final TextView titleText;

  protected MainViewModel mPhotoMenuViewModel;

  protected AlbumDetailViewModel mViewModel;

  protected AlbumDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RefreshBinding emptyView, ProgressBar progressBar,
      DialogButtonsBinding photoMenu, SupportLoadMoreRecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.photoMenu = photoMenu;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setPhotoMenuViewModel(MainViewModel photoMenuViewModel);

  public abstract void setViewModel(AlbumDetailViewModel viewModel);

  public MainViewModel getPhotoMenuViewModel() {
    return mPhotoMenuViewModel;
  }

  public AlbumDetailViewModel getViewModel() {
    return mViewModel;
  }
}
