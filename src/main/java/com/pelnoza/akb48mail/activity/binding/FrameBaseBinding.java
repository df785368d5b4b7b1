package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for frame-only layouts that expose no views and no variables.
 */
public abstract class FrameBaseBinding extends ViewDataBinding {
  protected FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
