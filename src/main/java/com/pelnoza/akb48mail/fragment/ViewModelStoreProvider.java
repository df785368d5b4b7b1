/*
 * Lazily returns the view model store of whatever owner the wrapped function produces, such as
 * FragmentProvider's fragment. The owner is produced again on every invoke, and a result that is
 * not a ViewModelStoreOwner fails the cast with ClassCastException.
 */
package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 provider;

    public ViewModelStoreProvider(final Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)provider.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull((Object)viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
