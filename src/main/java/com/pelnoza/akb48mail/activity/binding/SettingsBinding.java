/*
 * Abstract binding for the settings screen. It exposes the layout's rows, sections, switches,
 * labels and back button as public final fields that are set once in the constructor and never
 * reassigned. It also holds a SettingViewModel, which subclasses assign through setViewModel.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.viewmodel.SettingViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout customizedMemberName;

  @NonNull
  public final RelativeLayout mailRow;

  @NonNull
  public final LinearLayout accountSection;

  @NonNull
  public final TextView silentModeFlagText;

  @NonNull
  public final TextView accountValue;

  @NonNull
  public final RelativeLayout languageSetting;

  @NonNull
  public final RelativeLayout passcodeRow;

  @NonNull
  public final RelativeLayout signatureRow;

  @NonNull
  public final RelativeLayout themeRow;

  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final SwitchCompat vibrateSwitch;

  @NonNull
  public final LinearLayout ringtoneSection;

  @NonNull
  public final TextView ringtoneLabel;

  @NonNull
  public final RelativeLayout logoutRow;

  @NonNull
  public final RelativeLayout deleteRow;

  @NonNull
  public final SwitchCompat soundSwitch;

  /**
   * Protected so that subclasses implementing setViewModel can store and read it.
   */
  protected SettingViewModel viewModel;

  /**
   * A concrete subclass passes the parameters in this order from its mapped view array, and each
   * stored view is assigned to the field of the same name.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RelativeLayout customizedMemberName, RelativeLayout mailRow,
      LinearLayout accountSection, TextView silentModeFlagText, TextView accountValue,
      RelativeLayout languageSetting, TextView labelText, RelativeLayout passcodeRow,
      RelativeLayout signatureRow, RelativeLayout themeRow, SwitchCompat notifySwitch,
      SwitchCompat vibrateSwitch, LinearLayout ringtoneSection, TextView ringtoneLabel,
      RelativeLayout logoutRow, Toolbar toolbar, RelativeLayout deleteRow,
      SwitchCompat soundSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.customizedMemberName = customizedMemberName;
    this.mailRow = mailRow;
    this.accountSection = accountSection;
    this.silentModeFlagText = silentModeFlagText;
    this.accountValue = accountValue;
    this.languageSetting = languageSetting;
    this.passcodeRow = passcodeRow;
    this.signatureRow = signatureRow;
    this.themeRow = themeRow;
    this.notifySwitch = notifySwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.ringtoneSection = ringtoneSection;
    this.ringtoneLabel = ringtoneLabel;
    this.logoutRow = logoutRow;
    this.deleteRow = deleteRow;
    this.soundSwitch = soundSwitch;
  }

  /**
   * Implemented by the concrete binding, which decides how the model is stored and when views are
   * rebound.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);
}
