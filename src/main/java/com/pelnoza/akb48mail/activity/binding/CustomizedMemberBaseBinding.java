/*
 * Declares the name input and save button of a customized member form, plus two variables: a
 * CustomizedMember and a LiveData of its Resource. Subclasses implement both setters. The getters
 * return what was last stored, or null until set. The constructor keeps the name input as
 * customizedMemberName and the container frame as saveButton once the base is set up.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.vo.CustomizedMember;
import com.pelnoza.akb48mail.vo.Resource;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CustomizedMemberBaseBinding extends ViewDataBinding {
  public final TextInputEditText customizedMemberName;

  public final FrameLayout saveButton;

  protected CustomizedMember mMember;

  protected LiveData<Resource<CustomizedMember>> mMemberResource;

  protected CustomizedMemberBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText nameInput, TextInputLayout nameLayout,
      FrameLayout container, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customizedMemberName = nameInput;
    this.saveButton = container;
  }

  public abstract void setMember(CustomizedMember member);

  public abstract void setMemberResource(
      LiveData<Resource<CustomizedMember>> memberResource);

  public CustomizedMember getMember() {
    return mMember;
  }

  public LiveData<Resource<CustomizedMember>> getMemberResource() {
    return mMemberResource;
  }
}
