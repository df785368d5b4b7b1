/*
 * Abstract base for a layout with two ExpandableSubscribeMembersListView lists, exposed as public
 * final fields, and a nullable InboxViewModel variable. Subclasses implement setViewModel.
 * getViewModel returns the protected field, which stays null until something assigns it.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SubscribeMembersBinding extends ViewDataBinding {

      // views
                  
    @androidx.annotation.NonNull
  public final com.pelnoza.akb48mail.view.ExpandableSubscribeMembersListView subscribeListView;

                  
    @androidx.annotation.NonNull
  public final com.pelnoza.akb48mail.view.ExpandableSubscribeMembersListView unSubscribeListView;

      // variables
                              

    @androidx.annotation.Nullable
  protected com.pelnoza.akb48mail.viewmodel.InboxViewModel viewModel;

    protected SubscribeMembersBinding(Object _bindingComponent, @androidx.annotation.NonNull View _root, int _localFieldCount
        , @androidx.annotation.NonNull android.webkit.WebView about, @androidx.annotation.NonNull com.pelnoza.akb48mail.view.ExpandableSubscribeMembersListView subscribeListView, @androidx.annotation.NonNull com.pelnoza.akb48mail.view.ExpandableSubscribeMembersListView unSubscribeListView) {
        super(_bindingComponent, _root, _localFieldCount);
                          this.subscribeListView = subscribeListView;
                    this.unSubscribeListView = unSubscribeListView;
            }
  /**
   * Abstract, so each concrete layout binding decides how a new model is stored and how the rebind
   * is requested.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.pelnoza.akb48mail.viewmodel.InboxViewModel viewModel);

    @androidx.annotation.Nullable
  public com.pelnoza.akb48mail.viewmodel.InboxViewModel getViewModel() {
        return viewModel;
    }
}
