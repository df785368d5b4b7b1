/*
 * Wires three FilterButtonView buttons inside a frame. Each button gets the shared checked-change
 * listener and a fixed filter type as its tag, and two of them show counts taken from integer
 * values. Setters mark dirty bits under the object lock and request a rebind. executeBindings
 * takes and clears the bits, then updates only the parts whose bits are set. Nothing is observed,
 * so onFieldChange never reports a change.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.view.FilterButtonView;
import com.pelnoza.akb48mail.view.FilterNavigationView;

public class FilterNavigationBinding extends FilterBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds = null;
  
  /**
   * The masks in executeBindings read bit 1 as the second value, 2 as the first value, 4 as the
   * listener and 8 as a full rebind. All bits start set until invalidateAll narrows them to 8.
   */
  private long dirtyFlags = -1L;
  
  private final FrameLayout filterContainer;
  
  public FilterNavigationBinding(DataBindingComponent bindingComponent, View root) {
    // The four slots are filled without an id table; the constructor casts slot 0 to the container
    // and slots 1, 3 and 2 to the first, second and third buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  
  private FilterNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FilterButtonView)bindings[1], (FilterButtonView)bindings[3], (FilterButtonView)bindings[2]);
    // Tags are cleared here because executeBindings later stores each button's filter type in its
    // tag on a full rebind.
    this.firstButton.setTag(null);
    this.filterContainer = (FrameLayout)bindings[0];
    this.filterContainer.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only filterState is accepted; any other variable id returns false.
    if (BR.filterState == variableId) {
      setFilterState((FilterButtonView.OnCheckedChangedListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFilterState(FilterButtonView.OnCheckedChangedListener listener) {
    this.filterState = listener;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    int firstCount;
    int secondCount;
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    Integer secondValue = this.secondValue;
    Integer firstValue = this.firstValue;
    FilterButtonView.OnCheckedChangedListener listener = this.filterState;
    // Mask 9 is bit 1 or the full-rebind bit. For example, a dirty value of 8 gives 8, so a full
    // rebind refreshes this count too. safeUnbox turns a null Integer into 0.
    long secondChanged = 9L & dirtyFlags;
    if (secondChanged != 0L) {
      secondCount = ViewDataBinding.safeUnbox(secondValue);
    } else {
      secondCount = 0;
    } 
    // Mask 0xA is bit 2 or the full-rebind bit; this value ends up as the count on the third
    // button.
    long firstChanged = 0xAL & dirtyFlags;
    if (firstChanged != 0L) {
      firstCount = ViewDataBinding.safeUnbox(firstValue);
    } else {
      firstCount = 0;
    } 
    // Mask 0xC means a new listener or a full rebind, and either one installs the same listener on
    // all three buttons, even when it is null.
    if ((0xCL & dirtyFlags) != 0L) {
      this.firstButton.setOnCheckedChangedListener(listener);
      this.secondButton.setOnCheckedChangedListener(listener);
      this.thirdButton.setOnCheckedChangedListener(listener);
    } 
    // the filter type of each button is only set on a full rebind
    if ((dirtyFlags & 0x8L) != 0L) {
      this.firstButton.setTag(FilterNavigationView.FilterType.ALL);
      this.secondButton.setTag(FilterNavigationView.FilterType.STAR);
      this.thirdButton.setTag(FilterNavigationView.FilterType.UNREAD);
    } 
    if (secondChanged != 0L)
      this.secondButton.setCount(secondCount); 
    if (firstChanged != 0L)
      this.thirdButton.setCount(firstCount); 
  }
}
