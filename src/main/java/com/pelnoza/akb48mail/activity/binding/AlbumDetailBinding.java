package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.LoadMoreListener;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.view.SupportLoadMoreRecyclerView;
import com.pelnoza.akb48mail.viewmodel.AlbumDetailViewModel;
import com.pelnoza.akb48mail.viewmodel.MainViewModel;

/**
 * Binds the album screen to AlbumDetailViewModel and the photo menu to MainViewModel. It is also
 * the recycler's load-more callback and forwards that to the view model.
 */
public class AlbumDetailBinding extends AlbumDetailBaseBinding implements LoadMoreListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots. Slot 3 includes the empty view, bound at slot 7, and slot 5 includes the photo
    // menu at slot 8. The toolbar is found by id at slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(3, new String[] {"album_detail_empty_view"}, new int[] {7}, new int[] {R.layout.album_detail_empty_view});
    sIncludes.setIncludes(5, new String[] {"view_photo_menu"}, new int[] {8}, new int[] {R.layout.view_photo_menu});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 9);
  }

  private final RelativeLayout rootLayout;
  private final FrameLayout emptyContainer;
  private final SupportLoadMoreRecyclerView.OnLoadMoreListener loadMoreListener;

  /**
   * Bits: 0x1 album name, 0x2 empty view, 0x4 loading state, 0x8 photo menu, 0x10 paging loading
   * state, 0x20 photo menu view model, 0x40 view model, 0x80 full rebind.
   */
  private long dirtyFlags = -1;
  // cached refresh listener, rebound to the current view model
  private AlbumDetailBinding.RefreshListener refreshListener;

  public AlbumDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AlbumDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observed local fields, matching cases 0 to 4 in onFieldChange.
    super(bindingComponent, root, 5
        , (FrameLayout) bindings[5]
        , (RefreshBinding) bindings[7]
        , (ProgressBar) bindings[6]
        , (DialogButtonsBinding) bindings[8]
        , (SupportLoadMoreRecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[2]
        , (Toolbar) bindings[9]
        , (TextView) bindings[1]
        );
    this.frameLayout.setTag(null);
    // Registers each included layout as a child binding of this one.
    setContainedBinding(this.emptyView);
    this.progressBar.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
    this.emptyContainer = (FrameLayout) bindings[3];
        this.emptyContainer.setTag(null);
    setContainedBinding(this.photoMenu);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    loadMoreListener = new LoadMoreListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Every mask tested in executeBindings contains 0x80, so this one bit refreshes all
            // views. The included bindings keep their own flags and are invalidated separately.
            dirtyFlags = 0x80L;
    }
    emptyView.invalidateAll();
    photoMenu.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The included bindings are checked too, since their pending work is not reflected in this
    // binding's flags.
    if (emptyView.hasPendingBindings()) {
      return true;
    }
    if (photoMenu.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration. Each cast relies on a slot
    // always holding the same type.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((LiveData<String>) object, fieldId);
      case 1 :
        return onEmptyViewChanged((RefreshBinding) object, fieldId);
      case 2 :
        return onRefreshingChanged((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onPhotoMenuChanged((DialogButtonsBinding) object, fieldId);
      case 4 :
        return onLoadingChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the whole value, sets the bit. Returning true schedules a rebind.
   */
  private boolean onTitleChanged(LiveData<String> ViewModelAlbumName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onEmptyViewChanged(RefreshBinding EmptyView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x4, which drives the progress bar from getLoadingState.
   */
  private boolean onRefreshingChanged(LiveData<Boolean> ViewModelLoadingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onPhotoMenuChanged(DialogButtonsBinding PhotoMenu, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x10, which drives the refresh spinner from getPagingLoadingState.
   */
  private boolean onLoadingChanged(LiveData<Boolean> ViewModelMemberLoadingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passed on so LiveData inside the included layouts is observed with the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    emptyView.setLifecycleOwner(lifecycleOwner);
    photoMenu.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Invoked by the load-more listener. It does nothing while no view model is set.
   */
  @Override
  public final void onLoadMore(int index) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    AlbumDetailViewModel viewModel = mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.loadNextPage();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.photoMenuViewModel == variableId) {
      setPhotoMenuViewModel((MainViewModel) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((AlbumDetailViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhotoMenuViewModel(MainViewModel PhotoMenuViewModel) {
    // Sets only 0x20, so of this binding's views only the photo menu is rebound.
    this.mPhotoMenuViewModel = PhotoMenuViewModel;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setViewModel(AlbumDetailViewModel ViewModel) {
    // 0x40 is in every view-model mask. A new view model therefore re-registers all three LiveData
    // and the refresh listener.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock. Changes arriving mid-pass set fresh bits and
    // cause another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGet = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPagingLoadingStateGet = false;
    MainViewModel photoMenuViewModel = mPhotoMenuViewModel;
    AlbumDetailViewModel viewModel = mViewModel;
    String androidxDatabindingViewDataBindingSafeUnboxViewModelAlbumNameGet = null;
    LiveData<String> ViewModelAlbumName = null;
    AlbumDetailBinding.RefreshListener viewModelRefreshListener = null;
    LiveData<Boolean> ViewModelPagingLoadingState = null;
    LiveData<Boolean> ViewModelLoadingState = null;

    long dirtyFlagsFinal = dirtyFlags;
    if ((dirtyFlagsFinal & 0xc1L) != 0) {

        if (viewModel != null) {
          // read ViewModel.albumName
          ViewModelAlbumName = viewModel.getAlbumName();
        }
        // Registering null drops the old observer, so a null view model stops updates from the
        // previous album name.
        updateLiveDataRegistration(0, ViewModelAlbumName);


        if (ViewModelAlbumName != null) {
          // read ViewModel.albumName.getValue()
          androidxDatabindingViewDataBindingSafeUnboxViewModelAlbumNameGet = ViewModelAlbumName.getValue();
        }
    }
    if ((dirtyFlagsFinal & 0xc0L) != 0 && viewModel != null) {
      // One listener instance is reused across view models.
      if (refreshListener == null) {
        refreshListener = new AlbumDetailBinding.RefreshListener();
      }
      viewModelRefreshListener = refreshListener.setValue(viewModel);
    }
    if ((dirtyFlagsFinal & 0xc4L) != 0) {

        if (viewModel != null) {
          // read ViewModel.loadingState
          ViewModelLoadingState = viewModel.getLoadingState();
        }
        updateLiveDataRegistration(2, ViewModelLoadingState);

      // safeUnbox maps a null or unset value to false, so the progress bar is passed false until
      // loading state holds a value.
      androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGet = ViewDataBinding.safeUnbox(ViewModelLoadingState != null ? ViewModelLoadingState.getValue() : null);
    }
    if ((dirtyFlagsFinal & 0xd0L) != 0) {

        if (viewModel != null) {
          // read ViewModel.pagingLoadingState
          ViewModelPagingLoadingState = viewModel.getPagingLoadingState();
        }
        updateLiveDataRegistration(4, ViewModelPagingLoadingState);

      androidxDatabindingViewDataBindingSafeUnboxViewModelPagingLoadingStateGet = ViewDataBinding.safeUnbox(ViewModelPagingLoadingState != null ? ViewModelPagingLoadingState.getValue() : null);
    }
    // With a null view model, viewModelRefreshListener stays null. The refresh listener is then
    // removed and the empty view gets null.
    if ((dirtyFlagsFinal & 0xc0L) != 0) {
      this.emptyView.setViewModel(viewModel);
      this.refreshLayout.setOnRefreshListener(viewModelRefreshListener);
    }
    if ((dirtyFlagsFinal & 0xc4L) != 0) {
      ViewExtensionsKt.setVisible(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGet);
    }
    if ((dirtyFlagsFinal & 0xa0L) != 0) {
      this.photoMenu.setViewModel(photoMenuViewModel);
    }
    if ((dirtyFlagsFinal & 0x80L) != 0) {
      this.recyclerView.setOnLoadMoreListener(loadMoreListener);
    }
    if ((dirtyFlagsFinal & 0xd0L) != 0) {
      this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelPagingLoadingStateGet);
    }
    if ((dirtyFlagsFinal & 0xc1L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxViewModelAlbumNameGet);
    }
    // Included bindings run last so they see the view model just passed to them.
    ViewDataBinding.executeBindingsOn(emptyView);
    ViewDataBinding.executeBindingsOn(photoMenu);
  }
  // Listener Stub Implementations
  public static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener  {
    private AlbumDetailViewModel value;
    @Override
    public void onRefresh() {
      // value is always assigned before this listener is installed, because setValue hands it out
      // only for a non-null view model.
      this.value.refresh();
    }
    /**
     * Returns null for a null view model so the caller installs no listener.
     */
    public RefreshListener setValue(AlbumDetailViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
}
