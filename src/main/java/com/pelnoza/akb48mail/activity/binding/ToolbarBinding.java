/*
 * Binds a toolbar layout to an OnboardingViewModel, so that the toolbar's visibility follows the
 * view model's observable boolean. setToolbarViewModel and changes to that boolean only set bits
 * in dirtyFlags and ask for a rebind. executeBindings then takes the bits, re-registers the
 * observable under local id 0, reads its value and passes it to setVisible for the toolbar. The
 * title and container are found by id and only handed to the base class.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel;

public class ToolbarBinding extends ToolbarBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The title and container are found by id into slots 2 and 3. The toolbar carries a binding
    // tag and lands in slot 1, and the root LinearLayout is slot 0.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.container, 3);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;
  public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the observable boolean is registered under id 0.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[3]
        , (TextView) bindings[2]
        , (Toolbar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bits are 0x1 for the observable changed, 0x2 for the view model set and 0x4 for a
            // full invalidation. This assigns 0x4, and the 0x7 mask below still matches.
            dirtyFlags = 0x4L;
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
    switch (localFieldId) {
      case 0 :
        return onContentChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Only a fieldId of 0 sets 0x1. Other ids return false and mark nothing dirty.
   */
  private boolean onContentChanged(ObservableBoolean ViewModelObservableText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.toolbarViewModel == variableId) {
      setToolbarViewModel((OnboardingViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setToolbarViewModel(OnboardingViewModel ToolbarViewModel) {
    // Stores the view model before setting 0x2, so the next executeBindings reads it.
    this.mToolbarViewModel = ToolbarViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelObservableTextGet = false;
    OnboardingViewModel toolbarViewModel = mToolbarViewModel;
    ObservableBoolean ViewModelObservableText = null;

    long dirtyFlagsFinal = dirtyFlags;
    // Example: after observableText.set(true), onContentChanged sets 0x1, and 0x1 & 0x7 is
    // non-zero. The value is read again, and setVisible receives true for the toolbar.
    if ((dirtyFlagsFinal & 0x7L) != 0) {

        if (toolbarViewModel != null) {
          // read ToolbarViewModel.observableText
          ViewModelObservableText = toolbarViewModel.getObservableText();
        }
        // With a null view model, null is registered, which replaces the earlier registration so
        // the old observable no longer triggers rebinds.
        updateRegistration(0, ViewModelObservableText);


        if (ViewModelObservableText != null) {
          // read ToolbarViewModel.observableText.get()
          androidxDatabindingViewDataBindingSafeUnboxViewModelObservableTextGet = ViewModelObservableText.get();
        }
    }
    if ((dirtyFlagsFinal & 0x7L) != 0) {
      // With no view model or no observable, the boolean stays false, so setVisible is given
      // false.
      ViewExtensionsKt.setVisible(this.toolbar, androidxDatabindingViewDataBindingSafeUnboxViewModelObservableTextGet);
    }
  }
}
