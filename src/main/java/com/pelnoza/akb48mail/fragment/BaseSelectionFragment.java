/*
 * Shows a single-choice list dialog and reports the picked entry to a listener. The factory packs
 * the title, the entries and the preselected index into the fragment arguments under three fixed
 * keys. onCreateDialog reads them back and builds an AlertDialog with radio items. On a tap it
 * passes the entry and its index to the listener, then dismisses. The listener is set through
 * setListener on each instance.
 */
package com.pelnoza.akb48mail.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseSelectionFragment extends DialogFragment {

  /**
   * Holds the argument keys and the factory; the static block builds it only after the three keys
   * are assigned.
   */
  public static final BaseSelectionFragment.ArgumentKeys Companion;

  static String titleKey;

  static String itemsKey;

  static String checkedItemPositionKey;

  private BaseSelectionFragment.OnChoiceListener listener;

  private HashMap viewCache;

  static {
    titleKey = "TITLE";
    itemsKey = "ITEMS";
    checkedItemPositionKey = "CHECKED_ITEM_POSITION";
    Companion = new BaseSelectionFragment.ArgumentKeys(null);
  }

  /**
   * Putting the title, entries and preselected index in the arguments, not in fields, lets them
   * survive recreation of the fragment.
   */
  public static BaseSelectionFragment newInstance(String title, String[] items, int checkedItemPosition) {
    return Companion.newInstance(title, items, checkedItemPosition);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearFindViewByIdCache();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    String title = null;
    Bundle arguments = this.getArguments();
    if (arguments != null) {
      title = arguments.getString(titleKey);
    }

    String[] items = null;
    arguments = this.getArguments();
    if (arguments != null) {
      items = arguments.getStringArray(itemsKey);
    }
    // A missing entry array becomes empty, so the dialog shows its title with no choices instead
    // of failing.
    if (items == null) {
      items = new String[0];
    }

    // Stays 0 when there are no arguments, and Bundle.getInt also yields 0 for an absent key, so
    // the first row is preselected by default.
    int checkedPosition = 0;
    arguments = this.getArguments();
    if (arguments != null) {
      checkedPosition = arguments.getInt(checkedItemPositionKey);
    }

    FragmentActivity activity = this.getActivity();
    // The builder needs a context, so a fragment with no attached activity fails here.
    if (activity == null) {
      throw new NullPointerException();
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(title);
    final String[] itemsCopy = items;
    builder.setSingleChoiceItems(itemsCopy, checkedPosition, new DialogInterface.OnClickListener() {
      @Override
      public final void onClick(DialogInterface di, int which) {
        // With no listener set, a tap only moves the radio mark; the choice is neither reported
        // nor the dialog closed.
        if (BaseSelectionFragment.this.listener != null) {
          BaseSelectionFragment.OnChoiceListener choiceListener = BaseSelectionFragment.this.listener;
          if (choiceListener == null) {
            throw new NullPointerException();
          }

          // which is the tapped row index: tapping the third row gives which 2 and reports
          // items[2] with position 2.
          String item = itemsCopy[which];
          choiceListener.onItemSelected(item, which);
          di.dismiss();
        }

      }
    });
    AlertDialog dialog = builder.create();
    return dialog;
  }

  public void clearFindViewByIdCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  /**
   * The listener lives only in this field, not in the arguments, so a recreated dialog needs it
   * set again.
   */
  public final void setListener(BaseSelectionFragment.OnChoiceListener listener) {
    this.listener = listener;
  }

  public static final class ArgumentKeys {

    public final String getCheckedItemPositionKey() {
      return BaseSelectionFragment.checkedItemPositionKey;
    }

    public final String getItemsKey() {
      return BaseSelectionFragment.itemsKey;
    }

    public final String getTitleKey() {
      return BaseSelectionFragment.titleKey;
    }

    public final BaseSelectionFragment newInstance(String title, String[] items, int checkedItemPosition) {
      Bundle bundle = new Bundle();
      bundle.putString(this.getTitleKey(), title);
      bundle.putStringArray(this.getItemsKey(), items);
      bundle.putInt(this.getCheckedItemPositionKey(), checkedItemPosition);
      BaseSelectionFragment selection = new BaseSelectionFragment();
      selection.setArguments(bundle);
      return selection;
    }

    private ArgumentKeys() {
    }

    public ArgumentKeys(DefaultConstructorMarker marker) {
      this();
    }
  }

  public interface OnChoiceListener {

    void onItemSelected(String item, int position);
  }
}
