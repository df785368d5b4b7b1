package com.pelnoza.akb48mail.adapter.album;

import androidx.databinding.ObservableBoolean;

import com.pelnoza.akb48mail.viewmodel.PhotoViewModel;

import java.util.List;

/**
 * Supplies the items shown by an album adapter.
 */
public interface AlbumItemsProvider {

    /**
     * AlbumDetailAdapter returns its own instance here, created in its constructor.
     */
    ObservableBoolean getObservableItems();

    /**
     * The {@code List} of items to be displayed.
     */
    List<? extends PhotoViewModel> getDisplayItems();
}
