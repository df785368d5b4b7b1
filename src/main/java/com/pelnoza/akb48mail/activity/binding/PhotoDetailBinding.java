/*
 * Binds a photo detail screen to a PhotoType and a PhotoDetailViewModel, and observes two LiveData
 * from the view model: the photo Resource and the Photo itself. The setters set bits 4 and 8,
 * invalidateAll sets 16, and LiveData updates arrive through onFieldChange as bits 1 and 2.
 * executeBindings re-registers the LiveData it reads, makes previousButton clickable while the
 * resource isn't loading, sets its icon from the photo's favorite flag, and hides nextButton for
 * MAIL_DETAIL photos.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.view.PhotoViewPager;
import com.pelnoza.akb48mail.viewmodel.PhotoDetailViewModel;
import com.pelnoza.akb48mail.vo.Photo;
import com.pelnoza.akb48mail.vo.PhotoType;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.Status;

public class PhotoDetailBinding extends PhotoBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.photo_detail_bar, 5);
        sViewsWithIds.put(R.id.photo_detail_top_bar, 6);
        sViewsWithIds.put(R.id.photo_detail_bottom_bar, 7);
        sViewsWithIds.put(R.id.action_save, 8);
    }

    /**
     * Root view, taken from slot 0.
     */
    private final FrameLayout photoFrame;
    private long mDirtyFlags;

    public PhotoDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root frame at 0, two buttons at 1 and 2, and the six id-mapped views at
        // 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PhotoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: one slot for each observed LiveData, ids 0 and 1 as used
        // by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2, (ImageButton) bindings[2], (ImageButton) bindings[1], (ImageButton) bindings[8], (FrameLayout) bindings[4], (PhotoViewPager) bindings[3], (RelativeLayout) bindings[5], (Toolbar) bindings[7], (Toolbar) bindings[6]);
        mDirtyFlags = -1L;
        previousButton.setTag(null);
        nextButton.setTag(null);
        photoFrame = (FrameLayout) bindings[0];
        photoFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    /**
     * 16 is the full-refresh bit; every mask in executeBindings (20, 25, 26) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the photo resource and 1 is the photo, matching the ids given to
     * updateLiveDataRegistration; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeResource((LiveData<Resource<Photo>>) object, fieldId);
            }
            case 1: {
                return onChangePhoto((LiveData<Photo>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 1; any other fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeResource(LiveData<Resource<Photo>> resource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoto(LiveData<Photo> photo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.photoType == variableId) {
            setPhotoType((PhotoType) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PhotoDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhotoType(PhotoType photoType) {
        mPhotoType = photoType;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 8 makes both LiveData be fetched and re-registered on the next pass, so replacing the
     * view model moves observation to the new model's LiveData.
     */
    @Override
    public void setViewModel(PhotoDetailViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PhotoType photoType = null;
        boolean nextButtonNotMailDetail = false;
        LiveData<Resource<Photo>> viewModelPhotoResource = null;
        PhotoDetailViewModel viewModel = mViewModel;

        Resource<Photo> photoResourceGetData_resource = null;
        boolean isPreviousButtonEnabled = false;
        LiveData<Photo> viewModelPhoto = null;
        Photo photoGetDataPhoto = null;
        boolean photoIsFavorite = false;
        int PhotoIconFavoriteOnPhotoIconFavoriteOff = 0;

        // Mask 20: photoType changed (4) or full refresh (16).
        boolean isPhotoTypeNotNull = (localDirtyFlags & 20L) != 0;
        if (isPhotoTypeNotNull) {
            photoType = mPhotoType;
            // A null photoType counts as not MAIL_DETAIL, so nextButton is shown.
            nextButtonNotMailDetail = photoType != PhotoType.MAIL_DETAIL;
        }

        // Mask 25: resource changed (1), view model changed (8) or full refresh (16).
        boolean isViewModelNotNull = (localDirtyFlags & 25L) != 0;
        if (isViewModelNotNull) {
            if (viewModel != null) {
                viewModelPhotoResource = viewModel.getPhotoResource();
            }
            // Runs even when the LiveData is null, so local field 0 tracks whatever the current
            // view model returns.
            updateLiveDataRegistration(0, viewModelPhotoResource);
            if (viewModelPhotoResource != null) {
                photoResourceGetData_resource = viewModelPhotoResource.getValue();
            }

            // A missing view model, LiveData or value gives a null status, which isn't LOADING, so
            // the button is enabled; only an actual LOADING status disables it.
            boolean isPhotoResourceNonLoading = (photoResourceGetData_resource != null ? photoResourceGetData_resource.getStatus() : null) != Status.LOADING;
            isPreviousButtonEnabled = isPhotoResourceNonLoading;
        }

        // Mask 26: photo changed (2), view model changed (8) or full refresh (16).
        boolean isViewModelNotNull_Photo = (localDirtyFlags & 26L) != 0;
        if (isViewModelNotNull_Photo) {
            if (viewModel != null) {
                viewModelPhoto = viewModel.getPhoto();
            }
            updateLiveDataRegistration(1, viewModelPhoto);
            if (viewModelPhoto != null) {
                photoGetDataPhoto = viewModelPhoto.getValue();
            }

            if (photoGetDataPhoto != null) {
                photoIsFavorite = photoGetDataPhoto.isFavorite();
            }

            if ((localDirtyFlags & 26L) != 0) {
                if (photoIsFavorite) {
                    localDirtyFlags |= 64L;
                } else {
                    localDirtyFlags |= 32L;
                }
            }

            // For example, a favorite photo gives ic_favorite_on; a null photo counts as not
            // favorite and gives ic_favorite_off.
            PhotoIconFavoriteOnPhotoIconFavoriteOff = photoIsFavorite ? R.mipmap.ic_favorite_on : R.mipmap.ic_favorite_off;
        }

        if ((localDirtyFlags & 25L) != 0) {
            // Clickable and focusable follow the same loading flag.
            previousButton.setClickable(isPreviousButtonEnabled);
            previousButton.setFocusable(isPreviousButtonEnabled);
        }

        if ((localDirtyFlags & 26L) != 0) {
            // The favorite icon goes on previousButton, the same button whose clickability follows
            // the load status.
            ViewExtensionsKt.setImageResId(previousButton, PhotoIconFavoriteOnPhotoIconFavoriteOff);
        }

        if (isPhotoTypeNotNull) {
            ViewExtensionsKt.setVisible(nextButton, nextButtonNotMailDetail);
        }
    }
}
