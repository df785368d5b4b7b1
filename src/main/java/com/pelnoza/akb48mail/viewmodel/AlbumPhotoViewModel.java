/*
 * Presents a selected Album through the PhotoViewModel photo bindings. A callback on selectedAlbum
 * rebuilds the inherited photo whenever a non-null album is set, and then pushes it into the photo
 * field. The selection-check and favourite flags are aliases of the inherited visible and enabled
 * flags, not separate state. photoSource is only stored here and handed back to callers.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.adapter.album.AlbumItemType;
import com.pelnoza.akb48mail.vo.Album;
import com.pelnoza.akb48mail.vo.Photo;

public final class AlbumPhotoViewModel extends PhotoViewModel {

    private androidx.databinding.ObservableField<Album> selectedAlbum = new androidx.databinding.ObservableField<>();
    private androidx.databinding.ObservableBoolean photoCount = new androidx.databinding.ObservableBoolean();

    private AlbumItemType photoSource;

    public AlbumPhotoViewModel() {
        super(null, null);
        this.selectedAlbum.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                Album album = selectedAlbum.get();
                // A null album, for example after the field is cleared, leaves the current photo
                // and the field unchanged.
                if (album == null) return;
                // A fresh Photo is built on each change, so the previous Photo object keeps its
                // old values.
                setPhoto(new Photo());
                Photo photo = getPhoto();
                if (photo != null) {
                    // The album's numeric id becomes the photo id as text; for example, album id
                    // 42 gives "42".
                    photo.setId(String.valueOf(album.getId()));
                    photo.setThumbnailImageUrl(album.getThumbnailImageUrl());
                }
                androidx.databinding.ObservableField<Photo> photoField = getPhotoField();
                // Setting the observable field is what notifies the bound views; changing the
                // Photo alone would not.
                if (photoField != null) photoField.set(getPhoto());
            }

        });
    }

    public final androidx.databinding.ObservableField<Album> getSelectedAlbum() {
        return selectedAlbum;
    }

    public final AlbumItemType getPhotoSource() {
        return photoSource;
    }

    public final androidx.databinding.ObservableBoolean getPhotoCount() {
        return photoCount;
    }

    /**
     * The selection check shows while selection is on, through the visible flag.
     */
    public final androidx.databinding.ObservableBoolean getLoadSelected() {
        return getVisibleFlag();
    }

    /**
     * Favourite photos are marked through the enabled flag.
     */
    public final androidx.databinding.ObservableBoolean getCheckedFlag() {
        return getEnabledFlag();
    }

    public final void setPhotoSource(AlbumItemType photoSource) {
        this.photoSource = photoSource;
    }

}
