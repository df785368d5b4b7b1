/*
 * Abstract binding for a mail list screen. It exposes the list container, the empty-state text,
 * the search and filter icons and the RecyclerView as public final fields set once in the
 * constructor. It also holds a GroupMemberViewModel, which concrete subclasses store through
 * setViewModel.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.viewmodel.GroupMemberViewModel;

public abstract class MailListBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected so that subclasses implementing setViewModel can store and read it.
   */
  protected GroupMemberViewModel viewModel;

  protected MailListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView emptyText, ImageView searchIcon, ImageView filterIcon,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyText = emptyText;
    this.searchIcon = searchIcon;
    this.filterIcon = filterIcon;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable GroupMemberViewModel viewModel);
}
