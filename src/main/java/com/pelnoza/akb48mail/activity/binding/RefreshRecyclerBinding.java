/*
 * Ties a SwipeRefreshLayout's refreshing spinner to the loading LiveData of an AlbumListViewModel.
 * setViewModel sets bit 0x2, a new LiveData value arriving through observable slot 0 sets 0x1, and
 * invalidateAll sets 0x4. Any of these makes executeBindings read the current value and pass it to
 * setRefreshing. The RecyclerView is exposed through the parent class but not bound here.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.viewmodel.AlbumListViewModel;

public class RefreshRecyclerBinding extends RefreshableListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by id into slot 2; the refresh layout comes from its binding tag
    // at slot 1.
    sViewsWithIds.put(R.id.recyclerview, 2);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  public RefreshRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RefreshRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, for the loading LiveData.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId
      , Object object
      , int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading(
            (LiveData<Boolean>) object, fieldId);
      }
    return false;
  }
  private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
    switch (fieldId) {
      // A LiveData value change arrives as field id 0, so each emission marks 0x1.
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((AlbumListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AlbumListViewModel ViewModel) {
    this.viewModel = ViewModel;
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
    boolean viewModelIsLoadingGet = false;
    boolean viewModelIsLoadingJavaLangObjectNull = false;
    LiveData<Boolean> viewModelIsLoading = null;
    AlbumListViewModel ViewModel = this.viewModel;
    Boolean viewModelIsLoadingAndroidxLifecycleLiveDataGet = null;

    if ((dirtyFlags & 0x7L) != 0) {


      // viewModel != null
      viewModelIsLoadingJavaLangObjectNull = (ViewModel) != (null);
      if (viewModelIsLoadingJavaLangObjectNull) {


        // viewModel.getLoading()
        viewModelIsLoading = ViewModel.getLoading();
      }
      // This runs even when the view model is null, so slot 0 drops any LiveData left from a
      // previous view model. As with any LiveData registration, values are observed only while the
      // binding has a lifecycle owner.
      updateLiveDataRegistration(0, viewModelIsLoading);


      if (viewModelIsLoading != null) {
        // read viewModel.getLoading().getValue()
        viewModelIsLoadingAndroidxLifecycleLiveDataGet = viewModelIsLoading.getValue();
      }


      // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoading().getValue())
      viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoadingAndroidxLifecycleLiveDataGet);
    }

    if ((0x7L & dirtyFlags) != 0) {
      this.refreshLayout.setRefreshing(viewModelIsLoadingGet);
    }
  }
}
