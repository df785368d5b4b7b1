package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.adapter.album.AlbumItemType;
import com.pelnoza.akb48mail.vo.Album;
import com.pelnoza.akb48mail.vo.Photo;

public final class AlbumPhotoViewModel extends PhotoViewModel {

    private androidx.databinding.l<Album> selectedAlbum = new androidx.databinding.l<>();
    private androidx.databinding.k photoCount = new androidx.databinding.k();

    private AlbumItemType photoSource;

    public AlbumPhotoViewModel() {
        super(null, null);
        // Every change of selectedAlbum rebuilds the photo from scratch. Only the album id (as a
        // string) and its thumbnail URL are carried over.
        this.selectedAlbum.a(new androidx.databinding.i.a() {

            @Override
            public void d(androidx.databinding.i sender, int propertyId) {
                Album album = selectedAlbum.m();
                // A null album leaves the previous photo in place.
                if (album == null) return;
                setPhoto(new Photo(null, 0, null, null, null, false, 0, 127, null));
                Photo photo = getPhoto();
                if (photo != null) {
                    photo.setId(String.valueOf(album.getId()));
                    photo.setThumbnailImageUrl(album.getThumbnailImageUrl());
                }
                androidx.databinding.l<Photo> photoField = getPhotoField();
                if (photoField != null) photoField.n(getPhoto());
            }

        });
    }

    public final androidx.databinding.l<Album> getSelectedAlbum() {
        return selectedAlbum;
    }

    public final AlbumItemType getPhotoSource() {
        return photoSource;
    }

    public final androidx.databinding.k getPhotoCount() {
        return photoCount;
    }

    public final void setPhotoSource(AlbumItemType photoSource) {
        this.photoSource = photoSource;
    }

}
