/*
 * Wraps a fragment as a zero-argument Kotlin function that returns that same fragment on every
 * call, so it can be passed to ViewModelStoreProvider as the owner.
 */
package com.pelnoza.akb48mail.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment criteria;

    public FragmentProvider(final Fragment criteria) {
        super(0);
        this.criteria = criteria;
    }

    @Override
    public final Fragment invoke() {
        return criteria;
    }
}
