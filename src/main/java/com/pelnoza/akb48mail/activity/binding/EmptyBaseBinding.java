/*
 * Abstract base for bindings whose layout declares no variables; it only forwards construction to
 * ViewDataBinding.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {
  protected EmptyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
