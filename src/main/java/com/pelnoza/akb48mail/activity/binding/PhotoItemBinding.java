package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.util.GlideExtensionsKt;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;

/**
 * Binds one photo cell: the thumbnail URL, the selected icon and the visibility flags come from an
 * AlbumPhotoViewModel. Clicks on thumbnailView go through PositionClickListener into onItemClick.
 */
public class PhotoItemBinding extends PhotoBinding implements com.pelnoza.akb48mail.activity.listeners.PositionClickListener.ClickCallback {

    @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
    @androidx.annotation.NonNull
  private final com.pelnoza.akb48mail.view.SquareFrameLayout frameLayout;
    @androidx.annotation.NonNull
  private final android.widget.ImageView thumbnailView;
    @androidx.annotation.NonNull
  private final android.widget.ImageView checkedView;

  // Listeners
  private final android.view.View.OnClickListener clickListener;

  // dirty flag
  private  long dirtyFlags = -1L;
    public PhotoItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent _bindingComponent, @androidx.annotation.NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }
    private PhotoItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // 5 observable slots, matching cases 0 to 4 in onFieldChange. bindings[1] becomes the
        // superclass view closeButton; 0, 2 and 3 are kept below.
        super(_bindingComponent, _root, 5
            , (android.widget.ImageView) bindings[1]);
        // Each mapped view's tag is cleared once the view is captured; the binding keeps direct
        // references from here on.
        this.closeButton.setTag(null);
        this.frameLayout = (com.pelnoza.akb48mail.view.SquareFrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.thumbnailView = (android.widget.ImageView) bindings[2];
        this.thumbnailView.setTag(null);
        this.checkedView = (android.widget.ImageView) bindings[3];
        this.checkedView.setTag(null);
        setRootTag(_root);
        // Created once. It is attached to thumbnailView only on a full rebind (bit 0x40) in
        // executeBindings.
        this.clickListener = new com.pelnoza.akb48mail.activity.listeners.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Every section mask in executeBindings (0x61, 0x64,
                // 0x6a, 0x70) includes it, so all views update. Assigning rather than OR-ing
                // replaces any bits already pending.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings swaps the flags to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 photo, 1
        // checkedFlag, 2 selectedFlag, 3 photoCount, 4 loadSelected.
        switch (localFieldId) {
            case 0 :
                return onChangePhotos((androidx.databinding.ObservableField<com.pelnoza.akb48mail.vo.Photo>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhotos(androidx.databinding.ObservableField<com.pelnoza.akb48mail.vo.Photo> Observable, int fieldId) {
        // Only fieldId 0, a whole-value change, sets a bit. Other ids return false, so the base
        // class schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is checkedFlag. Bit 0x2 falls under mask 0x6a, so the checked overlay is recomputed.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is selectedFlag. Bit 0x4 falls under mask 0x64, which sets the selection icon.
     */
    private boolean onChangeSelected(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is photoCount. Bit 0x8 falls under mask 0x6a.
     */
    private boolean onChangeVisible(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is loadSelected. Bit 0x10 falls under mask 0x70, which sets thumbnailView visibility.
     */
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the current selected value to toggleSelected. Does nothing if the view model or its
     * flag is null; position and view are not used.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.pelnoza.akb48mail.viewmodel.PhotoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getSelectedFlag()
        androidx.databinding.ObservableBoolean viewModelSelectedFlag = null;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelSelectedFlag = viewModel.getSelectedFlag();

            boolean viewModelSelectedFlagJavaLangObjectNull = false;

            viewModelSelectedFlagJavaLangObjectNull = (viewModelSelectedFlag) != (null);
            if (viewModelSelectedFlagJavaLangObjectNull) {




                boolean viewModelSelectedFlagGet = viewModelSelectedFlag.get();

                viewModel.toggleSelected(viewModelSelectedFlagGet);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel viewModel) {
        // Bit 0x20 is in every section mask, so a new or null view model rebinds all views and
        // re-registers every observable.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock. A change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.pelnoza.akb48mail.vo.Photo photosGet = null;
        com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel viewModel = this.viewModel;
        java.lang.String photosGetThumbnailImageUrl = null;
        int photosGetThumbnailImageUrlIsEmptyViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelSelectedFlag = null;
        androidx.databinding.ObservableField<com.pelnoza.akb48mail.vo.Photo> photos = null;
        boolean viewModelPhotoCountIsEmpty1 = false;
        int viewModelSelectedFlagGetIcCheckedIcUnchecked = 0;
        boolean photosGetThumbnailImageUrlIsEmpty = false;
        androidx.databinding.ObservableBoolean viewModelSelectedFlag1 = null;
        boolean viewModelSelectedFlagGet = false;
        boolean viewModelSelectedFlagGet1 = false;
        boolean viewModelPhotoCountIsEmptyViewModelSelectedFlagGet = false;
        boolean viewModelSelectedFlagGet2 = false;
        boolean viewModelPhotoCountIsEmpty2 = false;
        androidx.databinding.ObservableBoolean viewModelLoadSelected = null;
        androidx.databinding.ObservableBoolean viewModelPhotoCount1 = null;
        // 0x7f covers every input bit from 0x1 to 0x40. If none is set, no observable is read.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 = photo change 0x1, view model 0x20, full rebind 0x40.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.photo
                            photos = viewModel.getPhoto();
                        }
                        // Registration runs even when photos is null, so a listener on the
                        // previous view model's observable is dropped.
                        updateRegistration(0, photos);


                        if (photos != null) {
                            // read viewModel.photo.get()
                            photosGet = photos.get();
                        }


                        if (photosGet != null) {
                            // read viewModel.photo.get().thumbnailImageUrl
                            photosGetThumbnailImageUrl = photosGet.getThumbnailImageUrl();
                        }


                        // read TextUtils.isEmpty(viewModel.photo.get().thumbnailImageUrl)
                        photosGetThumbnailImageUrlIsEmpty = android.text.TextUtils.isEmpty(photosGetThumbnailImageUrl);
                    // Branch bits 0x200 and 0x400 only mark the path taken; nothing later in this
                    // method tests them.
                    if((dirtyFlags & 0x61L) != 0) {
                        // A null view model, observable, photo or URL all end up as an empty URL.
                        // The frame is then INVISIBLE (space kept), not GONE.
                        if(photosGetThumbnailImageUrlIsEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read TextUtils.isEmpty(viewModel.photo.get().thumbnailImageUrl) ? View.INVISIBLE : View.VISIBLE
                        photosGetThumbnailImageUrlIsEmptyViewINVISIBLEViewVISIBLE = ((photosGetThumbnailImageUrlIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }

                // 0x64 = selectedFlag change 0x4 plus 0x20 and 0x40.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedFlag
                            viewModelSelectedFlag = viewModel.getSelectedFlag();
                        }
                        updateRegistration(2, viewModelSelectedFlag);


                        if (viewModelSelectedFlag != null) {
                            // read viewModel.selectedFlag.get()
                            viewModelSelectedFlagGet = viewModelSelectedFlag.get();
                        }
                    // Bits 0x800 and 0x1000 only mark the path. The icon resolves to ic_checked
                    // when the flag is true, and to ic_unchecked when it is false or null.
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelSelectedFlagGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModel.selectedFlag.get() ? @mipmap/ic_checked : @mipmap/ic_unchecked
                        viewModelSelectedFlagGetIcCheckedIcUnchecked = ((viewModelSelectedFlagGet) ? (((viewModelSelectedFlagGet)?(com.pelnoza.akb48mail.R.mipmap.ic_checked):(com.pelnoza.akb48mail.R.mipmap.ic_unchecked))) : (com.pelnoza.akb48mail.R.mipmap.ic_unchecked));
                }

                // 0x6a = photoCount change 0x8, checkedFlag change 0x2, plus 0x20 and 0x40.
                if ((dirtyFlags & 0x6aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.photoCount
                            viewModelPhotoCount1 = viewModel.getPhotoCount();
                        }
                        updateRegistration(3, viewModelPhotoCount1);


                        if (viewModelPhotoCount1 != null) {
                            // read viewModel.photoCount.get()
                            viewModelPhotoCountIsEmpty2 = viewModelPhotoCount1.get();
                        }


                        // read !viewModel.photoCount.get()
                        viewModelPhotoCountIsEmpty1 = !viewModelPhotoCountIsEmpty2;
                    if((dirtyFlags & 0x6aL) != 0) {
                        // Bit 0x100 gates the checkedFlag read below. When photoCount is true, the
                        // slot 1 registration is left as it was.
                        if(viewModelPhotoCountIsEmpty1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }

                // 0x70 = loadSelected change 0x10 plus 0x20 and 0x40.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadSelected
                            viewModelLoadSelected = viewModel.getLoadSelected();
                        }
                        updateRegistration(4, viewModelLoadSelected);


                        if (viewModelLoadSelected != null) {
                            // read viewModel.loadSelected.get()
                            viewModelSelectedFlagGet2 = viewModelLoadSelected.get();
                        }
                }
        }
        // 0x100 is set above only when the photo count flag is false
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkedFlag
                    viewModelSelectedFlag1 = viewModel.getCheckedFlag();
                }
                // Registered only on this path, so checkedFlag changes are observed only after a
                // pass where photoCount was false.
                updateRegistration(1, viewModelSelectedFlag1);


                if (viewModelSelectedFlag1 != null) {
                    // read viewModel.checkedFlag.get()
                    viewModelSelectedFlagGet1 = viewModelSelectedFlag1.get();
                }
        }

        // Example: photoCount true gives false whatever checkedFlag holds. photoCount false with
        // checkedFlag true gives true, the only case that shows checkedView.
        if ((dirtyFlags & 0x6aL) != 0) {

                // read !viewModel.photoCount.get() ? viewModel.checkedFlag.get() : false
                viewModelPhotoCountIsEmptyViewModelSelectedFlagGet = viewModelPhotoCountIsEmpty1 ? viewModelSelectedFlagGet1 : false;
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // closeButton is the superclass view from bindings[1]; the URL passed here may be
            // null.
            GlideExtensionsKt.loadImage(this.closeButton, photosGetThumbnailImageUrl, com.pelnoza.akb48mail.R.mipmap.ic_empty_subscriber);
            this.frameLayout.setVisibility(photosGetThumbnailImageUrlIsEmptyViewINVISIBLEViewVISIBLE);
        }
        // The listener never changes, so only full rebinds attach it.
        if ((dirtyFlags & 0x40L) != 0) {

            this.thumbnailView.setOnClickListener(this.clickListener);
        }
        // thumbnailView gets its icon from mask 0x64 and its visibility from mask 0x70, and each
        // updates independently.
        if ((dirtyFlags & 0x64L) != 0) {

            ViewExtensionsKt.setImageResId(this.thumbnailView, viewModelSelectedFlagGetIcCheckedIcUnchecked);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            ViewExtensionsKt.setVisible(this.thumbnailView, viewModelSelectedFlagGet2);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            ViewExtensionsKt.setVisible(this.checkedView, viewModelPhotoCountIsEmptyViewModelSelectedFlagGet);
        }
    }
}
