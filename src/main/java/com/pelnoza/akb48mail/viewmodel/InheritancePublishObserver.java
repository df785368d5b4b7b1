/*
 * Handles one run of the request that issues a new data-inheritance record, attached with
 * observeForever by InheritanceViewModel.publishInheritance. LOADING raises the loading flag.
 * SUCCESS localizes the record's expiration time in place, stores the record in the view model and
 * emits the PUBLISH event. After SUCCESS, ERROR or a null value it removes itself from its
 * LiveData. Only LOADING keeps it attached.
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
 * PUBLISH用オブザーバ
 */
public final class InheritancePublishObserver extends DialogButtonHandler<Resource> {
    final LiveData data;
    final InheritanceViewModel viewModel;

    InheritancePublishObserver(@NotNull LiveData data, @NotNull InheritanceViewModel viewModel) {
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

                    // The loading flag is posted before the record is stored, but postValue is
                    // queued while the setValue for PUBLISH below dispatches at once, so PUBLISH
                    // observers still see loading as true.
                    viewModel.getLoading().postValue(false);

                    Inheritance.DataInherit dataInherit;
                    Inheritance inheritance = (Inheritance) resource.getData();

                    if (inheritance != null) {
                        dataInherit = inheritance.getDataInherit();
                        if (dataInherit != null) {
                            Inheritance.DataInherit currentDataInherit;
                            // Same in-place rewrite as for the fetched record: the nested
                            // conditional re-reads the DataInherit of the same object and passes
                            // null when it is absent.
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
                    viewModel.getInheritanceEvent().setValue(InheritanceViewModel.InheritanceEvent.PUBLISH);
                    break;
                case ERROR:
                    viewModel.getLoading().postValue(false);
                    break;
                case LOADING:
                    viewModel.getLoading().postValue(true);
                    // Return keeps the observer registered for the terminal value; every other
                    // path falls through to the removal.
                    return;
            }
        }
        // Reached after SUCCESS, ERROR or a null value.
        data.removeObserver(this);
    }

    @Override
    public void onPositiveClick() { }

    /**
     * Only the negative button acts: it starts a fresh publish with a new observer.
     */
    @Override
    public void onNegativeClick() {
        viewModel.publishInheritance();
    }
}
