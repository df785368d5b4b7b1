/*
 * Abstract data-binding base for a dialog with a button and a title. The constructor passes the
 * binding component, root view and observable slot count to ViewDataBinding, and keeps both views
 * as public final fields.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.view.CommonButton;

public abstract class ButtonDialogBinding extends ViewDataBinding {
    // region Fields
    public final CommonButton loginButton;
    public final TextView titleView;
    // endregion

    // region Constructors
    protected ButtonDialogBinding(Object bindingComponent, View root, int localFieldCount
            , CommonButton loginButton
            , TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.titleView = titleView;
    }
    // endregion
}
