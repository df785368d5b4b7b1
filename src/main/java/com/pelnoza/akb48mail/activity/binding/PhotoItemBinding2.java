/*
 * Binds a square photo tile to a PhotoViewModel. The view model's photo field and its enabled,
 * selected and visible flags sit in observable slots 0 to 3, and a change in each sets bit 0x1,
 * 0x2, 0x4 or 0x8. setItem sets 0x10 and invalidateAll sets 0x20. executeBindings re-reads only
 * the observables whose own bit, or the item or full-rebind bit, is set. It then loads the
 * thumbnail URL into avatarImage, puts a checked or unchecked icon on thumbnailView and sets
 * visibility. A tap on thumbnailView runs onItemClick, which passes the current selected value to
 * toggleSelected.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.PositionClickListener;
import com.pelnoza.akb48mail.util.GlideExtensionsKt;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.view.SquareFrameLayout;
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel;
import com.pelnoza.akb48mail.vo.Photo;

public class PhotoItemBinding2 extends AvatarImageBinding implements PositionClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id lookups: all four views are located by binding tags into a 4-element array.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final SquareFrameLayout frameView;

  private final ImageView thumbnailView;

  private final ImageView checkView;
  private final View.OnClickListener mCallback;

  /**
   * Starts with every bit set until invalidateAll in the constructor replaces it with 0x20.
   */
  private long mDirtyFlags = -1;

  public PhotoItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PhotoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observable slots, one for each registered observable; bindings[1] becomes the parent
    // class's avatarImage.
    super(bindingComponent, root, 4
        , (ImageView) bindings[1]);
    this.avatarImage.setTag(null);
    this.frameView = (SquareFrameLayout) bindings[0];
    this.frameView.setTag(null);
    this.thumbnailView = (ImageView) bindings[2];
    this.thumbnailView.setTag(null);
    this.checkView = (ImageView) bindings[3];
    this.checkView.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback = new PositionClickListener(this, 1);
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
      // 0x20 is part of every mask executeBindings tests, so one full pass rebinds every view and
      // attaches the click listener.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId
      , Object object
      , int fieldId) {
    // The slot number matches the registration in executeBindings: 0 photo, 1 enabled, 2 selected,
    // 3 visible.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPhoto(
            (ObservableField<Photo>) object, fieldId);
      case 1 :
        return onChangeViewModelEnabled(
            (ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelSelected(
            (ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelVisible(
            (ObservableBoolean) object, fieldId);
      }
    return false;
  }
  private boolean onChangeViewModelPhoto(ObservableField<Photo> ViewModelPhoto, int fieldId) {
    switch (fieldId) {
      // Field id 0 signals a whole-value change, and that is the only change these handlers act
      // on.
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onItemClick(int position, View v) {
    // localize variables for thread safety
    PhotoViewModel photo = item;
    boolean PhotoSelectedFlagJavaLangObjectNull = false;
    ObservableBoolean selectedFlag = null;
    // photo != null
    PhotoSelectedFlagJavaLangObjectNull = (photo) != (null);
    // Nothing happens when no item is bound or the item has no selected flag.
    if (PhotoSelectedFlagJavaLangObjectNull) {
      selectedFlag = photo.getSelectedFlag();
      if (selectedFlag == null) {
        PhotoSelectedFlagJavaLangObjectNull = false;
      }
    }


    if (PhotoSelectedFlagJavaLangObjectNull) {
      // photo.getSelectedFlag().get()
      boolean SelectedFlagBoolean = selectedFlag.get();
      // The current value is passed in, and toggleSelected decides the new state. The icon updates
      // later through the selected observable in slot 2.
      photo.toggleSelected(SelectedFlagBoolean);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((PhotoViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(PhotoViewModel Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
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
    String photoThumbnailAvatarModelThumbnail = null;
    boolean photoThumbnailAvatarModelThumbnailJavaLangStringEmptyBoolean = false;
    boolean visibleFlagGet = false;
    boolean enabledFlagGet = false;
    int selectedFlagGeRResMipmapIcCheckedRResMipmapIcUncheck = 0;
    Photo photoObjGet = null;
    ObservableField<Photo> photoObj = null;
    boolean photoThumbnailAvatarModelThumbnailNull = false;
    PhotoViewModel ViewModel = this.item;
    ObservableBoolean ViewModelSelectedFlagGet = null;
    boolean ViewModelSelectedFlagGetJavaLangObjectNull = false;
    boolean selectedFlagGetRResMipmapIcCheckedRResMipmapIcUnchec = false;
    ObservableBoolean ViewModelEnabledFlag = null;
    boolean ViewModelEnabledFlagGetJavaLangObjectNull = false;
    ObservableBoolean ViewModelVisibleFlag = null;
    boolean ViewModelVisibleFlagGetJavaLangObjectNull = false;
    int viewModelVisibleFlagGetBooleanViewVisibleViewGone = 0;
    ObservableField<Photo> ViewModelPhoto = null;

    // 0x3f covers every input bit; each inner block then narrows the check to its own observable
    // bit plus 0x10 and 0x20.
    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x31: the photo field changed, the item changed, or a full rebind is pending.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewModelPhoto = (ViewModel != null) ? ViewModel.getPhotoField() : null;
            // Re-registering on each pass keeps slot 0 on the current item's field; a null item
            // clears the slot.
            updateRegistration(0, ViewModelPhoto);
            photoObj = ViewModelPhoto;
            // photoObj.get()
            photoObjGet = (photoObj != null) ? photoObj.get() : null;
            // photoObjGet != null
            photoThumbnailAvatarModelThumbnailNull = (photoObjGet) != null;
            photoThumbnailAvatarModelThumbnail = (photoThumbnailAvatarModelThumbnailNull) ? photoObjGet.getThumbnailImageUrl(): null;
            // check string empty.
            photoThumbnailAvatarModelThumbnailJavaLangStringEmptyBoolean = android.text.TextUtils.isEmpty(photoThumbnailAvatarModelThumbnail);

            // A null photo or an empty URL makes the frame INVISIBLE, so it still takes its square
            // space in the layout; any non-empty URL makes it VISIBLE.
            if ((dirtyFlags & 0x31L) != 0) {
                if (photoThumbnailAvatarModelThumbnailJavaLangStringEmptyBoolean) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // boolean -> 顯示狀態
            viewModelVisibleFlagGetBooleanViewVisibleViewGone = ((photoThumbnailAvatarModelThumbnailJavaLangStringEmptyBoolean) ?View.INVISIBLE:View.VISIBLE);
        }

      if ((dirtyFlags & 0x32L) != 0) {


          ViewModelEnabledFlag = (ViewModel) != null ? ViewModel.getEnabledFlag() : null;
          updateRegistration(1, ViewModelEnabledFlag);


          // ViewModel.getEnabledFlag().get()
          ViewModelEnabledFlagGetJavaLangObjectNull = (ViewModelEnabledFlag) != (null);
          if (ViewModelEnabledFlagGetJavaLangObjectNull) {
              enabledFlagGet = ViewModelEnabledFlag.get();
          }
      }
      if ((dirtyFlags & 0x34L) != 0) {


          ViewModelSelectedFlagGet = (ViewModel) != null ? ViewModel.getSelectedFlag() : null;
          updateRegistration(2, ViewModelSelectedFlagGet);


          // ViewModel.getSelectedFlag().get()
          ViewModelSelectedFlagGetJavaLangObjectNull = (ViewModelSelectedFlagGet) != (null);
          if (ViewModelSelectedFlagGetJavaLangObjectNull) {
              // A missing selected flag leaves false, which picks the unchecked icon.
              selectedFlagGetRResMipmapIcCheckedRResMipmapIcUnchec = ViewModelSelectedFlagGet.get();
          }


          if((dirtyFlags & 0x34L) != 0) {
              if(selectedFlagGetRResMipmapIcCheckedRResMipmapIcUnchec) {
                  dirtyFlags |= 0x200L;
              }
              else {
                  dirtyFlags |= 0x100L;
              }
          }


          // boolean? A:B
          selectedFlagGeRResMipmapIcCheckedRResMipmapIcUncheck = ((selectedFlagGetRResMipmapIcCheckedRResMipmapIcUnchec) ? R.mipmap.ic_checked:R.mipmap.ic_unchecked);
      }

      if ((dirtyFlags & 0x38L) != 0) {


          ViewModelVisibleFlag = (ViewModel) == (null) ? null : ViewModel.getVisibleFlag();
          updateRegistration(3, ViewModelVisibleFlag);


          // ViewModel.getVisibleFlag().get()
          ViewModelVisibleFlagGetJavaLangObjectNull = (ViewModelVisibleFlag) != (null);
          // A missing visible flag leaves false, which hides thumbnailView.
          if (ViewModelVisibleFlagGetJavaLangObjectNull) {
              visibleFlagGet = ViewModelVisibleFlag.get();
          }
      }
    }

    if ((0x31L & dirtyFlags) != 0) {
        // The thumbnail URL, possibly null, goes to the Glide helper with ic_empty_subscriber as
        // the fallback resource.
        GlideExtensionsKt.loadImage(this.avatarImage, photoThumbnailAvatarModelThumbnail, R.mipmap.ic_empty_subscriber);
        this.frameView.setVisibility(viewModelVisibleFlagGetBooleanViewVisibleViewGone);
    }
    if ((0x20L & dirtyFlags) != 0) {
        // The listener is attached only on a full rebind; it reads item at tap time, so later
        // setItem calls need no reattachment.
        this.thumbnailView.setOnClickListener(mCallback);
    }
    if ((0x34L & dirtyFlags) != 0) {
        // thumbnailView carries the check icon: ic_checked when selected, ic_unchecked otherwise.
        ViewExtensionsKt.setImageResId(this.thumbnailView, selectedFlagGeRResMipmapIcCheckedRResMipmapIcUncheck);
    }


    if ((0x38L & dirtyFlags) != 0) {
        // The visible flag controls thumbnailView, not the frame.
        ViewExtensionsKt.setVisible(this.thumbnailView, visibleFlagGet);
    }
    if ((0x32L & dirtyFlags) != 0) {
        // The enabled flag controls whether checkView is visible.
        ViewExtensionsKt.setVisible(this.checkView, enabledFlagGet);
    }
  }
}
