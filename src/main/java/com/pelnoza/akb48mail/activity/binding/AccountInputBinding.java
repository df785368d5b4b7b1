/*
 * Abstract view holder for an account-entry layout tied to a SignUpViewModel. The constructor
 * receives every view of the layout but keeps only seven of them as public fields. Subclasses
 * implement setViewModel, and getViewModel returns the protected viewModel field.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.SignUpViewModel;

public abstract class AccountInputBinding extends ViewDataBinding {
    public final TextView labelFirst;

    public final TextView labelSecond;

    public final Group groupFirst;

    public final TextView valueText;

    public final EditText inputText;

    public final TextView statusText;

    public final Group groupSecond;

    /**
     * Protected so a subclass's setViewModel can store into it; getViewModel returns it without
     * checks, so it yields null until something assigns it.
     */
    protected SignUpViewModel viewModel;

    /**
     * Views such as radioGroup, emailDomain, viewLine and root are accepted but not stored, so
     * code holding this type can't reach them; _localFieldCount goes straight to ViewDataBinding.
     */
    protected AccountInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelFirst, TextView labelSecond, Group groupFirst, TextView textView, TextView valueText, TextView textView2, TextView textView3, RadioGroup radioGroup, TextView account, TextView textView4, Guideline viewLine, EditText inputText, TextView emailDomain, TextView required, TextView statusText, Group groupSecond, TextView textView5, TextView label, TextView textView6, TextView textView7, ConstraintLayout root, TextView textView8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.groupFirst = groupFirst;
        this.valueText = valueText;
        this.inputText = inputText;
        this.statusText = statusText;
        this.groupSecond = groupSecond;
    }

    public abstract void setViewModel(SignUpViewModel viewModel);

    public SignUpViewModel getViewModel() {
        return viewModel;
    }
}
