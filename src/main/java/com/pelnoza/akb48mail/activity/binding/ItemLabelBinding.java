/*
 * Abstract base for item bindings that holds a label string and a nullable visible flag, which
 * subclasses store in their setters and read when binding views.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLabelBinding extends ViewDataBinding {
  protected String mLabel;

  protected Boolean mVisible;

  protected ItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(String label);

  public abstract void setVisible(Boolean visible);
}
