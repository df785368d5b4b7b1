/*
 * Handles one run of the request that loads the stored data-inheritance record.
 * InheritanceViewModel.fetchInheritance attaches it with observeForever. It turns LOADING into a
 * true loading flag. On SUCCESS it rewrites the record's expiration time into a localized date
 * string and publishes the record through the view model's inheritance field. After SUCCESS, ERROR
 * or a null value it detaches from the LiveData it was given, so each fetch gets its own
 * short-lived observer. The dialog buttons either emit a cancel event or start a new fetch.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.App;
import com.pelnoza.akb48mail.ext.ContextExtKt;
import com.pelnoza.akb48mail.common.DialogButtonHandler;
import com.pelnoza.akb48mail.vo.Inheritance;
import com.pelnoza.akb48mail.vo.Resource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * GET_DATA_INHERIT用オブザーバ
 */
public final class InheritanceDataObserver extends DialogButtonHandler<Resource> {
    /**
     * Kept only so the observer can remove itself, because observeForever gives no lifecycle that
     * would end the subscription.
     */
    final LiveData data;
    final InheritanceViewModel viewModel;

    InheritanceDataObserver(@NotNull LiveData data, @NotNull InheritanceViewModel viewModel) {
        super();
        this.data = data;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(@Nullable Resource resource) {
        if (resource != null) {
            super.onChanged(resource);
            switch (resource.getStatus()) {
                case SUCCESS:

                    Inheritance.DataInherit dataInherit;
                    Inheritance inheritance = (Inheritance) resource.getData();

                    if (inheritance != null) {
                        dataInherit = inheritance.getDataInherit();
                        if (dataInherit != null) {
                            Inheritance.DataInherit currentDataInherit;
                            // The expiration time is replaced in place on the received object, so
                            // the record handed to the view model already carries the localized
                            // string. The nested conditional reads that same object's DataInherit
                            // again and passes null if it is missing.
                            dataInherit.setExpirationTime(
                                    ContextExtKt.localizeDateString(
                                            App.Companion.requireInstance(),
                                            resource.getData() != null
                                                    && (currentDataInherit = ((Inheritance) resource.getData()).getDataInherit()) != null ?
                                                    currentDataInherit.getExpirationTime() :
                                                    null
                                    )
                            );
                        }
                    }

                    viewModel.getInheritance().set((Inheritance) resource.getData());
                    // postValue is applied on a later main-thread pass, so observers see loading
                    // turn false only after the inheritance field has been set.
                    viewModel.getLoading().postValue(false);
                    break;
                case ERROR:
                    viewModel.getLoading().postValue(false);
                    break;
                case LOADING:
                    viewModel.getLoading().postValue(true);
                    // Returning here instead of breaking skips the removal below, so the later
                    // SUCCESS or ERROR value still reaches this observer.
                    return;
            }
        }
        data.removeObserver(this);
    }

    @Override
    public void onPositiveClick() {
        viewModel.getInheritanceEvent().setValue(InheritanceViewModel.InheritanceEvent.GET_DATA_INHERIT_CANCELED);
    }

    @Override
    public void onNegativeClick() {
        // Starts a new request that registers a new observer; this one detaches itself once its
        // ERROR is handled.
        viewModel.fetchInheritance();
    }
}
