/*
 * Abstract binding for a pager screen. It exposes the add button, the overlay, the notification
 * message text and the ViewPager as public final fields fixed at construction. It also keeps a
 * SubscribeMemberListViewModel, which subclasses set through setViewModel.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelnoza.akb48mail.viewmodel.SubscribeMemberListViewModel;

public abstract class PagerBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final TextView notifyMessage;

  @NonNull
  public final ViewPager pager;

  /**
   * Protected so that a subclass's setViewModel and its bindings can use it.
   */
  protected SubscribeMemberListViewModel viewModel;

  protected PagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, FrameLayout overlay, TextView notifyMessage, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.overlay = overlay;
    this.notifyMessage = notifyMessage;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable SubscribeMemberListViewModel viewModel);
}
