/*
 * Holds one photo for a selectable item together with its URL, and exposes selected, enabled and
 * visible flags for data binding. toggleSelected flips the selection from the state passed in and
 * reports the new state to the listener set through setListener. The constructor sets the photo
 * and, when a filter string is given, derives photoUrl by passing it with the app instance to
 * localizeDateString.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.pelnoza.akb48mail.App;
import com.pelnoza.akb48mail.ext.ContextExtKt;
import com.pelnoza.akb48mail.vo.Photo;

public class PhotoViewModel extends BaseViewModel {
  private Photo photo;

  /**
   * Created only when setPhoto receives a non-null photo; it stays null until then.
   */
  private androidx.databinding.ObservableField<Photo> photoField;

  /**
   * All three flags start false.
   */
  private final ObservableBoolean selectedFlag = new ObservableBoolean();

  private final ObservableBoolean enabledFlag = new ObservableBoolean();

  private final ObservableBoolean visibleFlag = new ObservableBoolean();

  private PhotoSelectionListener listener;

  private String photoUrl;

  public final androidx.databinding.ObservableField<Photo> getPhotoField() {
    return photoField;
  }

  public final Photo getPhoto() {
    return photo;
  }

  public final String getPhotoUrl() {
    return photoUrl;
  }

  public final ObservableBoolean getSelectedFlag() {
    return selectedFlag;
  }

  public final ObservableBoolean getVisibleFlag() {
    return visibleFlag;
  }

  public final ObservableBoolean getEnabledFlag() {
    return enabledFlag;
  }

  /**
   * Takes the current state and stores its opposite: passing false selects, passing true
   * deselects, and both the flag and the listener get !selected. Does nothing while there is no
   * photo field or it holds no photo.
   */
  public final void toggleSelected(final boolean selected) {
    androidx.databinding.ObservableField<Photo> photoField = this.photoField;
    if (photoField != null) {
      Photo photo = photoField.get();
      if (photo != null) {
        selectedFlag.set(!selected);
        PhotoSelectionListener listener = this.listener;
        if (listener != null) {
          listener.onPhotoSelected(photo, !selected);
        }
      }
    }
  }

  public final void setListener(final PhotoSelectionListener listener) {
    this.listener = listener;
  }

  public final void setPhoto(final Photo photo) {
    // A null photo clears photo but keeps any earlier photoField, so toggleSelected goes on acting
    // on the previous photo.
    if (photo != null) {
      photoField = new androidx.databinding.ObservableField<>(photo);
    }
    this.photo = photo;
  }

  public final void setPhotoUrl(final String photoUrl) {
    this.photoUrl = photoUrl;
  }

  public PhotoViewModel(final String filter, final Photo photo) {
    super();
    setPhoto(photo);
    if (filter == null) {
      return;
    }
    // A null filter leaves photoUrl null.
    photoUrl = ContextExtKt.localizeDateString(App.getInstance(), filter);
  }

  public interface PhotoSelectionListener {
    public void onPhotoSelected(final Photo photo, final boolean checked);
  }
}
