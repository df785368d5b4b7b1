/*
 * Abstract base for member list bindings that exposes four views as public final fields, plus a
 * protected MailListViewModel that subclasses set in setMember and read when binding.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.akb48mail.viewmodel.MailListViewModel;

public abstract class MemberListBinding2 extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView titleText;

  public final TextView countText;

  public final SwipeRefreshLayout refreshLayout;

  protected MailListViewModel mMember;

  protected MemberListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView emptyMemberAllText, TextView emptyMemberUnsettledTextView,
      TextView emptyMemberUnsettledText, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    // titleText and countText receive the emptyMemberAllText and emptyMemberUnsettledText
    // arguments respectively.
    this.titleText = emptyMemberAllText;
    this.countText = emptyMemberUnsettledText;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setMember(MailListViewModel member);
}
