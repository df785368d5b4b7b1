/*
 * Puts a string title into the TextView inside a toolbar. setTitle stores the value and sets bit
 * 0x1, and invalidateAll sets 0x2. executeBindings writes the title whenever either bit is
 * pending. Nothing is observed, so the text changes only through setTitle.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;

public class ToolbarTitleBinding extends ToolbarBinding3 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final TextView titleView;

  private long mDirtyFlags = -1;

  public ToolbarTitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ToolbarTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable slots; bindings[0] is the toolbar handed to the parent class and bindings[1]
    // is the title view.
    super(bindingComponent, root, 0
        , (Toolbar) bindings[0]
        );
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // invalidate all to perform initial binding
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId
      , Object object
      , int fieldId) {
    return false;
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than title returns false, leaving the variable unbound.
    if (BR.title == variableId) {
      setTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String mtitle = this.title;

    // 0x3 means the title was set or a full rebind is pending; a null title is passed to setText
    // as it is.
    if ((0x3L & dirtyFlags) != 0) {
        TextViewBindingAdapter.setText(this.titleView, mtitle);
    }
  }
}
