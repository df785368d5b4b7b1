package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class PhotoDetailActivityMembersInjector implements MembersInjector<PhotoDetailActivity> {
    /**
     * Assigns the factory field directly, so a null argument is stored as is.
     */
    public static void injectViewModelFactory(PhotoDetailActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
