/*
 * Lazily returns the view model store of the activity that hosts a given fragment, as a
 * zero-argument Kotlin function. The fragment is read only when invoke runs, so the store is
 * looked up at call time, not at construction.
 */
package com.pelnoza.akb48mail.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment criteria;

    public ActivityViewModelStoreProvider(final Fragment criteria) {
        super(0);
        this.criteria = criteria;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException while the fragment is unattached, so invoke
        // must run after attachment.
        final ComponentActivity requireActivity = criteria.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull((Object)requireActivity, "requireActivity()");
        final ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull((Object)viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
