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

/**
 * Base for the sign-up form bound to SignUpViewModel. The constructor accepts every form view but
 * keeps only those exposed as fields.
 */
public abstract class MemberFormBaseBinding extends ViewDataBinding {
  public final TextView genderLabel;

  public final FrameLayout birthdayContainer;

  public final ImageView favoriteIcon;

  public final TextView countryLabel;

  /**
   * countryGroup and memberGroup are ConstraintLayout groups. Their visibility applies to every
   * view they reference.
   */
  public final Group countryGroup;

  public final TextView prefectureLabel;

  public final TextView birthdayLabel;

  public final EditText nicknameInput;

  public final TextView registerText;

  public final Group memberGroup;

  protected SignUpViewModel mFormViewModel;

  protected MemberFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView genderLabel, TextView nameLabel, FrameLayout birthdayContainer,
      ImageView favoriteIcon, TextView countryLabel, Group countryGroup, TextView ageLabel,
      TextView prefectureLabel, TextView emailLabel, TextView birthdayLabel, TextView phoneLabel,
      Guideline guideline, EditText nicknameInput, TextView noticeText, TextView helpText,
      TextView registerText, Group memberGroup, TextView termsText, TextView privacyText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderLabel = genderLabel;
    this.birthdayContainer = birthdayContainer;
    this.favoriteIcon = favoriteIcon;
    this.countryLabel = countryLabel;
    this.countryGroup = countryGroup;
    this.prefectureLabel = prefectureLabel;
    this.birthdayLabel = birthdayLabel;
    this.nicknameInput = nicknameInput;
    this.registerText = registerText;
    this.memberGroup = memberGroup;
  }

  public abstract void setFormViewModel(SignUpViewModel formViewModel);
}
