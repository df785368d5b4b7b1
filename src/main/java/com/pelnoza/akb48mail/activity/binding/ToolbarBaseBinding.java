/*
 * Abstract binding for a toolbar layout that keeps the title text and toolbar views and one
 * OnboardingViewModel variable. Subclasses implement the setter. The stored view model has no
 * getter in this class.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  public final TextView titleText;

  public final Toolbar toolbar;

  protected OnboardingViewModel mToolbarViewModel;

  protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarViewModel(OnboardingViewModel toolbarViewModel);
}
