/*
 * Each listener ignores the clicked view and calls onPositiveClick or onNegativeClick, so a
 * subclass only has to supply those two callbacks.
 */
package com.pelnoza.akb48mail.common;

import android.view.View;

public abstract class DialogButtonHandler<T> extends ButtonHandler<T> {

    @Override
    public View.OnClickListener createPositiveListener() {
        return view -> onPositiveClick();
    }

    @Override
    public View.OnClickListener createNegativeListener() {
        return view -> onNegativeClick();
    }

    public abstract void onPositiveClick();

    public abstract void onNegativeClick();
}
