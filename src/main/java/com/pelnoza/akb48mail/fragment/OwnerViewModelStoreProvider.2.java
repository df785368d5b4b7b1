package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Calls the producer on every invoke and returns that owner's ViewModelStore. The produced object
 * must be a ViewModelStoreOwner, or the cast throws.
 */
public final class OwnerViewModelStoreProvider extends f.y.d.l<ViewModelStore> implements f.y.c.a<ViewModelStore> {
    final f.y.c.a $ownerProducer;

    public OwnerViewModelStoreProvider(f.y.c.a ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        f.y.d.k.b(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
