package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.PositionClickListener;
import com.pelnoza.akb48mail.util.GlideExtensionsKt;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.view.SquareFrameLayout;
import com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel2;
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel;
import com.pelnoza.akb48mail.vo.Album;

/**
 * Album cell driven by five observables of the member view model: the title shows the count, the
 * subtitle the album name, plus a selector and a check icon.
 */
public class AlbumItemBinding extends AbstractMemberBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ImageView albumSelector;
    private final ImageView thumbnailImage;
    private final ImageView checkIcon;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only album_thumbnail is looked up by id, into slot 6. The other slots come from the
        // layout's bound views.
        sViewsWithIds.put(R.id.album_thumbnail, 6);
    }

    public AlbumItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the title, slot 6 the thumbnail frame and slot 4 the subtitle. The five local
        // fields match the five observables below.
        super(bindingComponent, root, 5, (TextView) bindings[5], (SquareFrameLayout) bindings[6],
                (TextView) bindings[4]);
        mDirtyFlags = -1L;
        mTitleView.setTag(null);
        mSubtitleView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        albumSelector = (ImageView) bindings[1];
        albumSelector.setTag(null);
        thumbnailImage = (ImageView) bindings[2];
        thumbnailImage.setTag(null);
        checkIcon = (ImageView) bindings[3];
        checkIcon.setTag(null);
        setRootTag(root);
        // Created once, and attached to albumSelector only on the full-rebind pass.
        clickListener = new PositionClickListener(this, 1);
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
            // Bit 64 is the full-rebind bit. Every mask in executeBindings includes it.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 are the album field, checked, count, selected and selectable
        // observables. They set dirty bits 1, 2, 4, 8 and 16.
        switch (localFieldId) {
            case 0:
                return onChangeAlbumViewModel((ObservableField<Album>) object, fieldId);
            case 1:
                return onChangeAlbumChecked((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeAlbumCountState((ObservableInt) object, fieldId);
            case 3:
                return onChangeAlbumSelected((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeAlbumEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean
    onChangeAlbumViewModel(ObservableField<Album> AlbumViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAlbumChecked(ObservableBoolean AlbumViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean
    onChangeAlbumCountState(ObservableInt AlbumViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAlbumSelected(ObservableBoolean AlbumViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAlbumEnabled(ObservableBoolean AlbumViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Does nothing when no member or no checked observable is set. Otherwise it passes the
        // current checked value to toggleSelected.
        PhotoViewModel member = mMember;
        boolean MemberNull = (member != null);
        if (MemberNull) {
            ObservableBoolean albumViewModel = member.getChecked();
            boolean AlbumViewModelNull = (albumViewModel != null);
            if (AlbumViewModelNull) {
                member.toggleSelected(albumViewModel.get());
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.member == variableId) {
            setMember((AlbumPhotoViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMember(AlbumPhotoViewModel2 member) {
        this.mMember = member;
        synchronized (this) {
            // Bit 32 is part of every mask, so swapping the member rebinds and re-registers all
            // five observables.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlbumPhotoViewModel2 member = mMember;
        String thumbnailImageUrl = null;
        boolean selected = false;
        int checkIconResId = 0;
        String name = null;
        String albumCount = null;
        boolean enabled = false;
        // Mask 127 covers bits 1 through 64, so any change at all enters here.
        if ((dirtyFlags & 127) != 0) {
            // Each mask is one observable's bit plus member (32) and full rebind (64). Here 97 = 1
            // + 32 + 64.
            if ((dirtyFlags & 97) != 0) {
                ObservableField<Album> albumViewModel = null;
                if (member != null) {
                    albumViewModel = member.getAlbum();
                }
                // Moves the local field 0 listener to the current member's album field. A null
                // value clears it.
                updateRegistration(0, albumViewModel);
                Album album = null;
                if (albumViewModel != null) {
                    album = albumViewModel.get();
                }
                if (album != null) {
                    name = album.getName();
                    thumbnailImageUrl = album.getThumbnailImageUrl();
                }
            }
            if ((dirtyFlags & 98) != 0) {
                ObservableBoolean checked = null;
                if (member != null) {
                    checked = member.getChecked();
                }
                updateRegistration(1, checked);
                // A missing checked observable counts as unchecked.
                selected = (checked != null) ? checked.get() : false;
                if ((dirtyFlags & 98) != 0) {
                    if (selected) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // This must be computed before selected is reused below for the selected
                // observable.
                checkIconResId = selected ? R.mipmap.ic_checked : R.mipmap.ic_unchecked;
            }
            if ((dirtyFlags & 100) != 0) {
                ObservableInt countState = null;
                if (member != null) {
                    countState = member.getCount();
                }
                updateRegistration(2, countState);
                int countInt = (countState != null) ? countState.get() : 0;
                // A missing count observable shows as "0".
                albumCount = "" + countInt;
            }
            if ((dirtyFlags & 104) != 0) {
                ObservableBoolean phototViewModel = null;
                if (member != null) {
                    phototViewModel = member.getSelected();
                }
                updateRegistration(3, phototViewModel);
                // From here on, selected holds the selected observable, which controls checkIcon
                // visibility.
                selected = (phototViewModel != null) ? phototViewModel.get() : false;
            }
            if ((dirtyFlags & 112) != 0) {
                ObservableBoolean enabledViewModel = null;
                if (member != null) {
                    enabledViewModel = member.getSelectable();
                }
                updateRegistration(4, enabledViewModel);
                if (enabledViewModel != null) {
                    enabled = enabledViewModel.get();
                }
            }
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, albumCount);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleView, name);
            ImageView imageView = this.thumbnailImage;
            // The URL is null when no album is set. ic_empty_photo and the album_photo_corner
            // dimension are passed along with it.
            GlideExtensionsKt.loadRoundedCornerImage(imageView, thumbnailImageUrl, R.mipmap.ic_empty_photo,
                    imageView.getResources().getDimension(R.dimen.album_photo_corner));
        }
        if ((dirtyFlags & 64) != 0) {
            this.albumSelector.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 98) != 0) {
            ViewExtensionsKt.setImageResId(this.albumSelector, checkIconResId);
        }
        if ((dirtyFlags & 112) != 0) {
            // Selector visibility follows the selectable observable, and is false when that
            // observable is missing.
            ViewExtensionsKt.setVisible(this.albumSelector, enabled);
        }
        if ((dirtyFlags & 104) != 0) {
            ViewExtensionsKt.setVisible(this.checkIcon, selected);
        }
    }
}
