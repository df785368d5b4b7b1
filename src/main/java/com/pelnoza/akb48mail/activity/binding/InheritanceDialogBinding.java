/*
 * Binds a dialog that shows the user ID, an inheritance password and its expiration for an
 * InheritanceViewModel. setItem marks bit 0x2 and invalidateAll sets 0x4. The view model's
 * ObservableField of Inheritance sits in observable slot 0, so replacing its value marks bit 0x1.
 * executeBindings reads the password and expiration through a null-guarded chain and shows or
 * hides views depending on whether each string is empty. The user ID and the copy button's
 * listener are bound only on a full rebind. A tap on the copy button reaches onItemClick, which
 * asks the view model to publish the inheritance.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.PositionClickListener;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.view.CommonButton;
import com.pelnoza.akb48mail.viewmodel.InheritanceViewModel;
import com.pelnoza.akb48mail.vo.Inheritance;

public class InheritanceDialogBinding extends ImageItemBinding implements PositionClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * title and close_button are located by id into slots 7 and 8 and passed to the parent class;
   * the other views come from binding tags.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.close_button, 8);
  }

  private final LinearLayout rootLayout;
  private final TextView idView;
  private final TextView passwordView;
  private final TextView passwordLabel;
  private final CommonButton copyButton;
  private final TextView expirationView;
  private final TextView expirationLabel;
  private final View.OnClickListener mCallback;

  private long mDirtyFlags = -1;

  public InheritanceDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private InheritanceDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the item's inheritance field.
    super(bindingComponent, root, 1
        , (ImageView) bindings[8]
        , (TextView) bindings[7]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.idView = (TextView) bindings[1];
    this.idView.setTag(null);
    this.passwordView = (TextView) bindings[2];
    this.passwordView.setTag(null);
    this.passwordLabel = (TextView) bindings[3];
    this.passwordLabel.setTag(null);
    this.copyButton = (CommonButton) bindings[4];
    this.copyButton.setTag(null);
    this.expirationView = (TextView) bindings[5];
    this.expirationView.setTag(null);
    this.expirationLabel = (TextView) bindings[6];
    this.expirationLabel.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback = new PositionClickListener(this, 1);
    // invalidate all to perform initial binding
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 alone satisfies both the 0x4 block and the 0x7 block in executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId
      , Object object
      , int fieldId) {
    // Slot 0 is the only registration this binding makes, so any other slot id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelInheritance(
            (ObservableField<Inheritance>) object, fieldId);
      }
    return false;
  }
  private boolean onChangeViewModelInheritance(ObservableField<Inheritance> ViewModelInheritance, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole observable value changed, as on ObservableField.set; that marks
      // the inheritance bit for the next pass.
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onItemClick(int position, View v) {
    // localize variables for thread safety
    InheritanceViewModel item = this.item;
    boolean itemJavaLangObjectNull = false;

    itemJavaLangObjectNull = (item) != (null);


    // A tap with no item set does nothing.
    if (itemJavaLangObjectNull) {
      item.publishInheritance();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unknown ids return false, so the caller knows the variable was not bound here.
    if (BR.item == variableId) {
      setItem((InheritanceViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(InheritanceViewModel Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemInheritanceDataInheritExpirationTime = null;
    String stringInheritanceInheritancePass = null;
    boolean itemInheritanceDataInheritPasswordJavaLangStringEmptyInverse = false;
    String itemInheritanceDataInheritPassword = null;
    boolean itemInheritanceDataInheritExpirationTimeJavaLangStringEmptyInverse = false;
    Inheritance.DataInherit itemInheritanceDataInherit = null;
    boolean itemInheritanceDataInheritPasswordJavaLangStringEmpty = false;
    String stringInheritanceInheritanceId = null;
    ObservableField<Inheritance> itemInheritance = null;
    InheritanceViewModel item = this.item;
    Inheritance itemInheritanceGet = null;
    boolean itemInheritanceDataInheritExpirationTimeJavaLangStringEmpty = false;
    String stringInheritanceExpirateTime = null;

    if ((dirtyFlags & 0x7L) != 0) {


      // Calling updateRegistration on every pass moves slot 0 to the current item's field and
      // drops the old one; a null item clears the slot.
      itemInheritance = (item) != (null) ? item.getInheritance() : null;
      updateRegistration(0, itemInheritance);


      if (itemInheritance != null) {
          itemInheritanceGet = itemInheritance.get();
      }

      // Each step from item to inheritance to data is null-checked. A missing link leaves password
      // and expiration null, and they then count as empty below.
      if (itemInheritanceGet != null) {
          itemInheritanceDataInherit = itemInheritanceGet.getDataInherit();
      }

      if (itemInheritanceDataInherit != null) {
          itemInheritanceDataInheritPassword = itemInheritanceDataInherit.getPassword();
          itemInheritanceDataInheritExpirationTime = itemInheritanceDataInherit.getExpirationTime();
      }


      itemInheritanceDataInheritPasswordJavaLangStringEmpty = TextUtils.isEmpty(itemInheritanceDataInheritPassword);
      // Both strings are formatted even when the value is null; the visibility settings below
      // decide whether they are seen.
      stringInheritanceInheritancePass = this.passwordView.getResources().getString(R.string.inheritance_inheritance_pass, itemInheritanceDataInheritPassword);
      stringInheritanceExpirateTime = this.expirationView.getResources().getString(R.string.inheritance_expiration_date, itemInheritanceDataInheritExpirationTime);
      itemInheritanceDataInheritExpirationTimeJavaLangStringEmpty = TextUtils.isEmpty(itemInheritanceDataInheritExpirationTime);
      itemInheritanceDataInheritPasswordJavaLangStringEmptyInverse = ! itemInheritanceDataInheritPasswordJavaLangStringEmpty;
      itemInheritanceDataInheritExpirationTimeJavaLangStringEmptyInverse = ! itemInheritanceDataInheritExpirationTimeJavaLangStringEmpty;
    }


    if ((0x4L & dirtyFlags) != 0) {
        // The ID is read from preferences only on a full rebind, so a change in the stored ID
        // shows only after invalidateAll. The copy listener is attached once, in the same step.
        stringInheritanceInheritanceId = this.idView.getResources().getString(R.string.inheritance_id, PreferenceUtil.getString(PreferenceUtil.Key.USER_ID));
        TextViewBindingAdapter.setText(this.idView, stringInheritanceInheritanceId);
        this.copyButton.setOnClickListener(mCallback);
    }
    if ((0x7L & dirtyFlags) != 0) {
        TextViewBindingAdapter.setText(this.passwordView, stringInheritanceInheritancePass);
        // The password text is visible only when a password exists.
        ViewExtensionsKt.setVisible(this.passwordView, itemInheritanceDataInheritPasswordJavaLangStringEmptyInverse);
        // The password label and copy button follow the expiration, not the password: they are
        // shown when the expiration is empty and hidden when it is set.
        ViewExtensionsKt.setVisible(this.passwordLabel, itemInheritanceDataInheritExpirationTimeJavaLangStringEmpty);
        ViewExtensionsKt.setVisible(this.copyButton, itemInheritanceDataInheritExpirationTimeJavaLangStringEmpty);
        TextViewBindingAdapter.setText(this.expirationView, stringInheritanceExpirateTime);
        // The expiration text and label show only when an expiration is present. For example,
        // password "x" with an empty expiration shows the password, its label and the copy button,
        // and hides both expiration views.
        ViewExtensionsKt.setVisible(this.expirationView, itemInheritanceDataInheritExpirationTimeJavaLangStringEmptyInverse);
        ViewExtensionsKt.setVisible(this.expirationLabel, itemInheritanceDataInheritExpirationTimeJavaLangStringEmptyInverse);
    }
  }
}
