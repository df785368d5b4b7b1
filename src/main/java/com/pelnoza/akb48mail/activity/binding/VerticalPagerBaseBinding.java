/*
 * Abstract binding for a layout built around a VerticalViewPager, which it keeps as pager. It
 * declares one MailListViewModel variable whose setter subclasses implement.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.view.VerticalViewPager;
import com.pelnoza.akb48mail.viewmodel.MailListViewModel;

public abstract class VerticalPagerBaseBinding extends ViewDataBinding {
  public final VerticalViewPager pager;

  protected VerticalPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, VerticalViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  public abstract void setPagerViewModel(MailListViewModel pagerViewModel);
}
