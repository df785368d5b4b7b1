/*
 * Binds a rounded image and a badge inside a frame from two inputs inherited from
 * ItemLabelBinding. The label string is passed as the source to loadRoundImage, and a nullable
 * visible flag shows or hides the badge. Setters mark dirty bits and request a rebind.
 * executeBindings then takes a snapshot of the bits, clears them under the lock, and updates only
 * the views whose inputs changed.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.util.GlideExtensionsKt;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;

public class ImageBinding extends ItemLabelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because all three views are found through their layout tags rather than ids; mapBindings
   * fills slots 0 to 2.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final FrameLayout container;

  private final ImageView image;

  private final ImageView badge;

  /**
   * Bits are 0x1 for visible changed, 0x2 for label changed and 0x4 for full invalidation; -1
   * marks everything dirty before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ImageBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ImageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.image = (ImageView) bindings[1];
    this.image.setTag(null);
    this.badge = (ImageView) bindings[2];
    this.badge.setTag(null);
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
            mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id other than visible or label returns false and is left unhandled.
    boolean variableSet = true;
    if (BR.visible == variableId) {
      setVisible((Boolean) variable);
    } else if (BR.label == variableId) {
      setLabel((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLabel(String Label) {
    this.mLabel = Label;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared in one locked step, so a setter that runs during the view
      // updates below sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean Visible = mVisible;
    boolean VisibleBooleanTrue = false;
    String Label = mLabel;

    // 0x5 means visible-or-all; safeUnbox turns a null Boolean into false, so a null visible flag
    // hides the badge.
    if ((dirtyFlags & 0x5L) != 0) {
            VisibleBooleanTrue = ViewDataBinding.safeUnbox(Visible);
    }
        // 0x6 means label-or-all; for example, after setLabel only 0x2 is set, so the image
        // reloads but the badge is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            GlideExtensionsKt.loadRoundImage(this.image, Label);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.setVisible(this.badge, VisibleBooleanTrue);
        }
    }
}
