/*
 * Abstract binding for an edit form backed by a LoginViewModel. It exposes two CommonButtons and
 * two EditTexts as final public fields assigned once in the constructor, and leaves setViewModel
 * to subclasses, which hold the value in the protected viewModel field.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.view.CommonButton;
import com.pelnoza.akb48mail.viewmodel.LoginViewModel;

public abstract class MailEditLayoutBinding extends ViewDataBinding {
    public final CommonButton firstButton;
    public final CommonButton secondButton;
    public final EditText firstEditText;
    public final EditText secondEditText;
    protected LoginViewModel viewModel;
    protected MailEditLayoutBinding(Object bindingComponent, View root, int localFieldCount, CommonButton firstButton, CommonButton secondButton, TextView firstTitleTextView, TextView firstTitleRequiredView, TextView secondTitleTextView, TextView secondTitleRequiredView, TextView thirdTitleTextView, TextView thirdTitleRequiredView, EditText firstEditText, EditText secondEditText) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }

    /**
     * Accepts null; how the value reaches the views is left to the subclass.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

}
