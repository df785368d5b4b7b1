/*
 * Builds a view model from a ReceiptRepository; no state or methods beyond BaseViewModel are
 * added.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelnoza.akb48mail.repository.ReceiptRepository;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

public final class InitViewModel extends BaseViewModel {

    @Inject
    public InitViewModel(@NotNull ReceiptRepository repository) {
        super();
        final MutableLiveData trigger = new MutableLiveData();
    }
}
