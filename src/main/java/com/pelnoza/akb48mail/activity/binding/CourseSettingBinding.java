/*
 * Binds a card layout that holds a welcome text and a course setting button, with no variables and
 * nothing observed. The constructor maps three slots, passes the text and button to
 * ButtonDialogBinding, and clears the card's tag. invalidateAll sets one bit, and
 * hasPendingBindings reports it. executeBindings only clears that bit and changes no view.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.view.CommonButton;

public class CourseSettingBinding extends ButtonDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Both views are found by id into slots 1 and 2. Slot 0 is the root card.
    sViewsWithIds.put(R.id.welcome_message_text, 1);
    sViewsWithIds.put(R.id.course_setting_button, 2);
  }

  private final CardView cardView;

  private long dirtyFlags = -1;
  public CourseSettingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CourseSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means there is nothing to observe, and onFieldChange below returns false
    // for every id.
    super(bindingComponent, root, 0
        , (CommonButton) bindings[2]
        , (TextView) bindings[1]
        );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x1L;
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
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
