/*
 * Binds a section header whose title text shows the string returned by PhotoViewModel.getPhotoUrl,
 * or null text when no view model is set. setViewModel sets a dirty bit and requests a rebind.
 * executeBindings clears the bits under the lock and writes the text only when the model was
 * replaced or everything was invalidated. No observables are registered, so changes inside the
 * model appear only after the view model is set again or the binding is invalidated.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel;

public class SectionBinding extends ViewModelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits are 0x1 for view model replaced and 0x2 for full invalidation; -1 covers both before the
   * first pass.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout sectionLayout;

  private final TextView titleText;

  public SectionBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SectionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.sectionLayout = (LinearLayout) bindings[0];
    // The root keeps the literal tag "section" instead of having its tag cleared like the title
    // view.
    this.sectionLayout.setTag("section");
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
          }
      }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false and is left unhandled.
    if (BR.viewModel == variableId) {
      setViewModel((PhotoViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PhotoViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PhotoViewModel viewModel = mViewModel;
    String viewModelText = null;
    // 0x3 means model-or-all; for example, setViewModel(null) sets 0x1, so the text is set from a
    // null string.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelText = viewModel.getPhotoUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelText);
    }
  }
}
