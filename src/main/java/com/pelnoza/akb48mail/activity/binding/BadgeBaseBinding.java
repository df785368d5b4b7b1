/*
 * Declares the abstract binding shape for a badge: three nullable variables (icon resource, count
 * and label) are held as protected fields, and concrete subclasses store them and push them to
 * their views.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeBaseBinding extends ViewDataBinding {
  protected Integer iconRes;

  protected Integer count;

  protected String label;

  protected BadgeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIconRes(@Nullable Integer iconRes);

  public abstract void setLabel(@Nullable String label);

  public abstract void setCount(@Nullable Integer count);
}
