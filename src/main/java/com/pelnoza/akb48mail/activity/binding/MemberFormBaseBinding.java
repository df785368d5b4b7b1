/*
 * Declares the views of a member sign-up form: birthday, country, gender, nickname, favorite
 * member and prefs, with two groups, a submit frame and a back image. It also holds a
 * SignUpViewModel variable. The constructor stores these views in public final fields once the
 * base is set up. Subclasses implement setFormViewModel, and getFormViewModel returns what was
 * stored, or null until set.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.SignUpViewModel;

public abstract class MemberFormBaseBinding extends ViewDataBinding {
  public final TextView birthday;

  public final FrameLayout submitButton;

  public final ImageView backButton;

  public final TextView country;

  /**
   * countryGroup and prefsGroup are ConstraintLayout groups. Their visibility applies to every
   * view they reference.
   */
  public final Group countryGroup;

  public final TextView favoriteMember;

  public final TextView gender;

  /**
   * nickname is the only editable field here. The other entries are TextViews, so their values
   * have to be set in code rather than typed in.
   */
  public final EditText nickname;

  public final TextView prefs;

  public final Group prefsGroup;

  protected SignUpViewModel mFormViewModel;

  protected MemberFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthday, TextView nameLabel, FrameLayout submitButton,
      ImageView backButton, TextView country, Group countryGroup, TextView ageLabel,
      TextView favoriteMember, TextView emailLabel, TextView gender, TextView phoneLabel,
      Guideline guideline, EditText nickname, TextView noticeText, TextView helpText,
      TextView prefs, Group prefsGroup, TextView termsText, TextView privacyText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthday = birthday;
    this.submitButton = submitButton;
    this.backButton = backButton;
    this.country = country;
    this.countryGroup = countryGroup;
    this.favoriteMember = favoriteMember;
    this.gender = gender;
    this.nickname = nickname;
    this.prefs = prefs;
    this.prefsGroup = prefsGroup;
  }

  public abstract void setFormViewModel(SignUpViewModel formViewModel);

  public SignUpViewModel getFormViewModel() {
    return mFormViewModel;
  }
}
