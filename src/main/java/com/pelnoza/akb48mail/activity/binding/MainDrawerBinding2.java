/*
 * Abstract base for a drawer screen binding that exposes the drawer, overlay, navigation view,
 * bottom bar, two nested bindings, title and toolbar as public final fields for callers to use
 * directly. The view model and navigation state setters are left to subclasses, and getViewModel
 * returns whatever a subclass stored in mViewModel, or null before that.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelnoza.akb48mail.viewmodel.MainViewModel;
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public abstract class MainDrawerBinding2 extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final View overlay;

  public final NavigationView navigationView;

  public final BottomNavigationView photoDetailBottomBar;

  /**
   * headerInclude and searchView are typed as binding classes rather than views, so their own
   * views are reached through them.
   */
  public final DialogButtonsBinding headerInclude;

  public final EditTextBinding searchView;

  public final TextView titleText;

  public final Toolbar toolbar;

  /**
   * Read by getViewModel; this class never assigns it.
   */
  protected MainViewModel mViewModel;

  protected MainDrawerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout container, View overlay, NavigationView navigationView,
      BottomNavigationView photoDetailBottomBar, DialogButtonsBinding headerInclude,
      EditTextBinding searchView, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.overlay = overlay;
    this.navigationView = navigationView;
    this.photoDetailBottomBar = photoDetailBottomBar;
    this.headerInclude = headerInclude;
    this.searchView = searchView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  public abstract void setNavigationState(PhotoViewModel2 navigationState);

  public MainViewModel getViewModel() {
    return mViewModel;
  }
}
