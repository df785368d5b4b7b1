/*
 * Binds a dialog layout that has no bound variables or observables. The constructor maps the root
 * and eight id'd views into a nine-slot array, passes the views to ContentLayoutBinding and
 * schedules one rebind. Each executeBindings then only clears the dirty flag, so this binding
 * never writes anything into the views itself.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.R;

public class DialogBinding extends ContentLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
   * the ids start at 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.dialog_shape_layout, 1);
    sViewsWithIds.put(R.id.counting_layout, 2);
    sViewsWithIds.put(R.id.loading, 3);
    sViewsWithIds.put(R.id.saving_now, 4);
    sViewsWithIds.put(R.id.save_count, 5);
    sViewsWithIds.put(R.id.finish_layout, 6);
    sViewsWithIds.put(R.id.done, 7);
    sViewsWithIds.put(R.id.done_save, 8);
  }

  /**
   * Starts at -1 so that hasPendingBindings reports true before the first executeBindings; one bit
   * is enough because nothing else can become dirty.
   */
  private long mDirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public DialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indices follow sViewsWithIds, not the argument order; for example counting_layout is
    // slot 2 but is passed first.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (FrameLayout) bindings[1], (ImageView) bindings[7], (TextView) bindings[8], (ConstraintLayout) bindings[6], (ContentLoadingProgressBar) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
    // Slot 0 is the root view, cast to RelativeLayout.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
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
            mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // no bound expressions; only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
