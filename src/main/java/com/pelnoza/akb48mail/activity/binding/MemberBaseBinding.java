/*
 * Abstract binding that holds one AlbumPhotoViewModel2 variable and no views. Subclasses implement
 * its setter, and the getter returns what was stored, or null until set.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.AlbumPhotoViewModel2;

public abstract class MemberBaseBinding extends ViewDataBinding {
  protected AlbumPhotoViewModel2 memberViewModel;

  protected MemberBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMemberViewModel(AlbumPhotoViewModel2 memberViewModel);

  public AlbumPhotoViewModel2 getMemberViewModel() {
    return memberViewModel;
  }
}
