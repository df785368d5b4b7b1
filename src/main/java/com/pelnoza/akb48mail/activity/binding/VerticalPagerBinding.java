/*
 * Binds a layout whose root is a VerticalViewPager with a container child found by id. It observes
 * nothing and has no view updates to make. The constructor maps two slots, passes them to
 * VerticalPagerBaseBinding and clears the pager's tag. invalidateAll sets a bit that keeps
 * hasPendingBindings true until executeBindings clears it. setVariable accepts only the pager view
 * model id.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.view.VerticalViewPager;
import com.pelnoza.akb48mail.viewmodel.MailListViewModel;

public class VerticalPagerBinding extends VerticalPagerBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 1);
  }

  private long dirtyFlags = -1;
  public VerticalPagerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private VerticalPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is the pager itself. Slot 1 is the container found by id.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (VerticalViewPager) bindings[0]
        );
    this.pager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Overwrites the initial -1 with one bit. executeBindings clears it to zero.
            dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns true for the pager view model id and false for any other, so callers learn whether
    // this layout declares the variable.
    if (BR.pagerViewModel == variableId) {
      setPagerViewModel((MailListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPagerViewModel(MailListViewModel pagerViewModel) {}

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
