/*
 * Binds an AllPhotosViewModel to the photo list screen. Loading LiveData drives the progress bar,
 * and refreshing LiveData drives the swipe layout. A swipe reaches the view model's onRefresh
 * through a reused RefreshListener, and load-more events reach onLoadMore, which calls loadMore.
 * The included empty layout is a nested binding: it gets the same view model, lifecycle owner,
 * invalidation and pending check, and it is executed at the end of each pass. Changes are dirty
 * bits set under the object lock and taken in executeBindings.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.LoadMoreListener;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.view.SupportLoadMoreRecyclerView;
import com.pelnoza.akb48mail.viewmodel.AllPhotosViewModel;

public class PhotoListBinding extends MailListBinding implements LoadMoreListener.LoadMoreCallback {
   /**
    * Six binding slots; the include table below puts the empty-view layout into slot 5, inside the
    * view at slot 2.
    */
   private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
   private static final SparseIntArray viewsWithIds = null;
   private PhotoListBinding.RefreshListener refreshListener;
   /**
    * Starts fully set, and invalidateAll narrows it to 16; bit 1 comes from the nested empty
    * binding, and the other bits are listed in executeBindings.
    */
   private long dirtyFlags = -1L;
   private final ConstraintLayout rootLayout;
   /**
    * Created once in the constructor, wrapping this object as its callback with id 1, and
    * installed on the recycler only on a full rebind.
    */
   private final SupportLoadMoreRecyclerView.OnLoadMoreListener loadMoreListener;
   private final FrameLayout emptyContainer;
   static {
     	includes.setIncludes(2, new String[]{"all_photo_empty_view"}, new int[]{5}, new int[]{R.layout.all_photo_empty_view});
   	 }

   public PhotoListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
   }

   private PhotoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count of 3 matches the ids handled in onFieldChange: 0 for the nested
      // binding, 1 for loading and 2 for refreshing.
      super(bindingComponent, root, 3, (RefreshBinding2) bindings[5], (ProgressBar) bindings[4],
              (SupportLoadMoreRecyclerView) bindings[3], (SwipeRefreshLayout) bindings[1]);
      // Links the included empty binding to this one as its container.
      this.setContainedBinding(this.emptyLayout);
      this.progressBar.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.emptyContainer = (FrameLayout) bindings[2];
      this.emptyContainer.setTag(null);
      this.recyclerView.setTag(null);
      this.refreshLayout.setTag(null);
      this.setRootTag(root);
      this.loadMoreListener = new LoadMoreListener(this, 1);
      this.invalidateAll();
   }

   private boolean onEmptyLayoutChange(RefreshBinding2 emptyLayout, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   private boolean onRefreshingChange(LiveData<Boolean> refreshing, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   private boolean onLoadingChange(LiveData<Boolean> loading, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      // Pending work in the nested empty binding counts as well, so a check for pending bindings
      // also covers it.
      if (this.emptyLayout.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 16L;
      }
      // The nested binding is invalidated as well so that both rebind fully; it then runs during
      // this binding's executeBindings.
      this.emptyLayout.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local ids 0, 1 and 2 set bits 1, 2 and 4 respectively; other ids report no change.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return localFieldId != 2 ? false : this.onRefreshingChange((LiveData) object, fieldId);
         } else {
            return this.onLoadingChange((LiveData) object, fieldId);
         }
      } else {
         return this.onEmptyLayoutChange((RefreshBinding2) object, fieldId);
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // LiveData registrations need a lifecycle owner, so the nested binding is given the same
      // one.
      this.emptyLayout.setLifecycleOwner(owner);
   }

   @Override
   public final void onLoadMore(int callbackId) {
      // Without a view model, a load-more event is dropped.
      AllPhotosViewModel viewModel = super.viewModel;
      boolean hasViewModel;
      if (viewModel != null) {
         hasViewModel = true;
      } else {
         hasViewModel = false;
      }

      if (hasViewModel) {
         viewModel.loadMore();
      }

   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (BR.viewModel == variableId) {
         setViewModel((AllPhotosViewModel) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public void setViewModel(AllPhotosViewModel viewModel) {
      super.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(29);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      AllPhotosViewModel viewModel = super.viewModel;
      boolean loading = false;
      PhotoListBinding.RefreshListener onRefreshListener;
      boolean refreshing;
      // flag bits: 2 loading, 4 refreshing, 8 view model, 16 full rebind
      if ((0x1eL & dirtyFlags) != 0L) {
         // Mask 0x1a means loading, view model or full rebind. For example, a refreshing-only
         // change (dirty 4) skips this block and leaves loading false, and the progress bar stays
         // untouched because the 0x1a check below fails too.
         if ((dirtyFlags & 0x1aL) != 0L) {
            LiveData<Boolean> loadingData;
            if (viewModel != null) {
               loadingData = viewModel.getLoading();
            } else {
               loadingData = null;
            }
            this.updateLiveDataRegistration(1, loadingData);
            // safeUnbox gives false for a null LiveData or a null value.
            loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
         } else {
            loading = false;
         }
         // The listener object is created once and rebound to each new view model, so the swipe
         // layout keeps a single instance.
         if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
            PhotoListBinding.RefreshListener listener = this.refreshListener;
            if (listener == null) {
               listener = new PhotoListBinding.RefreshListener();
               this.refreshListener = listener;
            }
            onRefreshListener = listener.bind(viewModel);
         } else {
            onRefreshListener = null;
         }
         // Mask 0x1c means refreshing, view model or full rebind.
         if ((dirtyFlags & 0x1cL) != 0L) {
            LiveData<Boolean> refreshingData;
            if (viewModel != null) {
               refreshingData = viewModel.getRefreshing();
            } else {
               refreshingData = null;
            }
            // Re-registering under id 2 replaces the observer of the previous view model's
            // LiveData.
            this.updateLiveDataRegistration(2, refreshingData);
            refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
         } else {
            refreshing = false;
         }
      } else {
         refreshing = false;
         onRefreshListener = null;
      }
      // Only a new view model or a full rebind passes the view model into the nested binding and
      // swaps the refresh listener, which may be null.
      if ((0x18L & dirtyFlags) != 0L) {
         this.emptyLayout.setViewModel(viewModel);
         this.refreshLayout.setOnRefreshListener(onRefreshListener);
      }
      if ((0x1aL & dirtyFlags) != 0L) {
         ViewExtensionsKt.setVisible(this.progressBar, loading);
      }
      if ((0x10L & dirtyFlags) != 0L) {
         // The load-more listener never changes, so it is installed only on a full rebind.
         this.recyclerView.setOnLoadMoreListener(this.loadMoreListener);
      }
      if ((dirtyFlags & 0x1cL) != 0L) {
         this.refreshLayout.setRefreshing(refreshing);
      }
      // The nested binding runs last so that it uses the view model it was just given in this same
      // pass.
      ViewDataBinding.executeBindingsOn(this.emptyLayout);
   }

   /**
    * Holds the current view model so that the swipe layout's refresh callback reaches its
    * onRefresh; executeBindings reuses one instance across view model changes.
    */
   public static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
      private AllPhotosViewModel viewModel;

      @Override
      public void onRefresh() {
         this.viewModel.onRefresh();
      }

      // returns null when there is no view model, so no listener gets set
      public PhotoListBinding.RefreshListener bind(AllPhotosViewModel viewModel) {
         this.viewModel = viewModel;
         return viewModel == null ? null : this;
      }
   }
}
