/*
 * Abstract binding for the billing fragment layout tied to a PurchaseViewModel, exposing four
 * labels and the submit button. The static inflate methods build an instance from
 * R.layout.fragment_billing. The three-argument overload delegates to the four-argument one with
 * DataBindingUtil's default component, so both paths reach inflateInternal with the same layout.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.viewmodel.PurchaseViewModel;

public abstract class BillingBinding extends ViewDataBinding {
    public final TextView labelFirst;

    public final TextView labelSecond;

    public final TextView labelThird;

    public final TextView labelFourth;

    public final AppCompatButton submitButton;

    protected PurchaseViewModel viewModel;

    /**
     * text and text2 are accepted but not kept as fields.
     */
    protected BillingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelFirst, TextView text, TextView labelSecond, TextView labelThird, TextView labelFourth, AppCompatButton submitButton, TextView text2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(PurchaseViewModel viewModel);

    /**
     * Supplies DataBindingUtil.getDefaultComponent() as the component, for callers that have no
     * binding component of their own.
     */
    public static BillingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only when the binding class built for fragment_billing extends
     * BillingBinding; attachToRoot is forwarded unchanged to inflateInternal.
     */
    @Deprecated
    public static BillingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (BillingBinding) inflateInternal(inflater, R.layout.fragment_billing, root, attachToRoot, component);
    }
}
