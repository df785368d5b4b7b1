/*
 * Abstract binding base for a layout with a group label and a recycler view. It keeps no view
 * fields or variables and only forwards construction to ViewDataBinding.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
  protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
