/*
 * Adapts an Album to the photo view model so an album cover can be shown like a photo item.
 * Setting the album field fires a callback that builds a fresh Photo, whose id is the album id as
 * text and whose thumbnail URL is the album's. The callback stores that Photo both as the current
 * photo and in the base class's photo field. The count, title and loading observables are holders
 * that nothing in this class updates, and repository keeps whatever item type the caller sets.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.pelnoza.akb48mail.adapter.album.AlbumItemType;
import com.pelnoza.akb48mail.vo.Album;
import com.pelnoza.akb48mail.vo.Photo;

public final class AlbumPhotoViewModel2 extends PhotoViewModel {
    private ObservableField<Album> albums = new ObservableField<>();
    private ObservableField<String> title = new ObservableField<>();
    private ObservableInt count = new ObservableInt(0);
    private ObservableBoolean loading = new ObservableBoolean();
    private AlbumItemType repository;

    public ObservableField<Album> getAlbum() {
        return albums;
    }

    public ObservableInt getCount() {
        return count;
    }

    public ObservableField<String> getMessage() {
        return title;
    }

    public AlbumItemType getRepository() {
        return repository;
    }

    public ObservableBoolean getSelected() {
        return loading;
    }

    /**
     * Returns the base class's selected flag, not the loading field that getSelected exposes.
     */
    public ObservableBoolean getChecked() {
        return getSelectedFlag();
    }

    public ObservableBoolean getSelectable() {
        return getVisibleFlag();
    }

    public void setRepository(AlbumItemType value) {
        repository = value;
    }

    public AlbumPhotoViewModel2() {
        // The base class gets null for both arguments; the photo is filled in later by the album
        // callback.
        super(null, null);
        // ObservableField only notifies when a different instance is set, so setting the same
        // Album again does not rebuild the photo.
        this.albums.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                                                     @Override
                                                     public void onPropertyChanged(Observable sender, int propertyId) {
                                                         Album album = AlbumPhotoViewModel2.this.getAlbum().get();
                                                         // Clearing the album leaves the previous photo in
                                                         // place rather than resetting it.
                                                         if (album == null) {
                                                             return;
                                                         }
                                                         AlbumPhotoViewModel2.this.setPhoto(new Photo());
                                                         Photo photo = AlbumPhotoViewModel2.this.getPhoto();
                                                         if (photo != null) {
                                                             // For example, an album with id 7 yields a photo id
                                                             // of "7".
                                                             photo.setId(String.valueOf(album.getId()));
                                                             photo.setThumbnailImageUrl(album.getThumbnailImageUrl());
                                                         }
                                                         ObservableField<Photo> photoField = AlbumPhotoViewModel2.this.getPhotoField();
                                                         if (photoField != null) {
                                                             // Pushing the photo into the field is what lets
                                                             // bindings on photoField see the new cover.
                                                             photoField.set(AlbumPhotoViewModel2.this.getPhoto());
                                                         }
                                                     }
                                                 });
    }
}
