/*
 * Drives the mail list screen from a MailListViewModel by observing six slots, five of them
 * observable fields of the model, and copying their values into the filter bar, progress bar,
 * load-more recycler view and swipe-refresh layout. Field changes and setViewModel only OR bits
 * into mDirtyFlags under the binding's lock and request a rebind; executeBindings then snapshots
 * and clears the bits and re-reads only the sources whose masks match. It also wires view
 * callbacks back to the model: filter changes call setFilter, pull-to-refresh calls resetPaging,
 * and a load-more request calls reloadMails(true).
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.LoadMoreListener;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.view.FilterNavigationView;
import com.pelnoza.akb48mail.view.SupportLoadMoreRecyclerView;
import com.pelnoza.akb48mail.viewmodel.MailListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public class MailListFragmentBinding extends FilterListBinding implements LoadMoreListener.LoadMoreCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final FrameLayout emptyViewContainer;
    /**
     * This and mRefreshListener are created on the first bind with a non-null view model and then
     * reused, with bind pointing them at the current model.
     */
    @Nullable
    private FilterChangeListener mFilterListener;
    @Nullable
    private RefreshListener mRefreshListener;
    /**
     * Created once and attached to the recycler view only when bit 0x80 is set, that is on a full
     * invalidation.
     */
    private final SupportLoadMoreRecyclerView.OnLoadMoreListener loadMoreListener;
    // values: one dirty bit per observed field, 0x40 for the view model, 0x80 for the initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Eight binding slots: slot 3, the empty-view container, includes mail_empty_view, whose
        // binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, new String[]{"mail_empty_view"}, new int[]{6}, new int[]{R.layout.mail_empty_view});
        sViewsWithIds = new SparseIntArray();
        // The app bar has no bound expressions, so it is found by id and put in slot 7.
        sViewsWithIds.put(R.id.app_bar, 7);
    }

    public MailListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MailListFragmentBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindingMap) {
        // 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange; the casts
        // decide which slot becomes each inherited view field, so they must stay in step with the
        // static tables.
        super(bindingComponent, root, 6
                , (AppBarLayout) bindingMap[7]
                , (MemberListBinding2) bindingMap[6]
                , (FilterNavigationView) bindingMap[1]
                , (ProgressBar) bindingMap[5]
                , (SupportLoadMoreRecyclerView) bindingMap[4]
                , (SwipeRefreshLayout) bindingMap[2]
        );
        // Registers the included empty-view binding as a child of this one, so its rebind requests
        // are routed through this binding.
        setContainedBinding(this.emptyView);
        this.filterView.setTag(null);
        this.progressBar.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindingMap[0];
        this.coordinatorLayout.setTag(null);
        this.emptyViewContainer = (FrameLayout) bindingMap[3];
        this.emptyViewContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.loadMoreListener = new LoadMoreListener(this, 1);
        // Sets 0x80 so the first executeBindings reads every source and attaches loadMoreListener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the included empty view keeps this binding pending even when its own
        // flags are clear.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 alone is enough because every mask in executeBindings contains that
            // bit.
            mDirtyFlags = 0x80L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MailListViewModel) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; fieldId 0 is the whole-value
        // change that ObservableInt and ObservableBoolean report.
        switch (localFieldId) {
            case 0:
                return onChangeStarCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeEmptyView((MemberListBinding2) object, fieldId);
            case 2:
                return onChangeLoadMoreEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeUnreadCount((ObservableInt) object, fieldId);
            case 4:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 maps to bit 0x1; the handlers below follow the same pattern, slot n to bit 1 << n, up
     * to 0x20 for slot 5.
     */
    private boolean onChangeStarCount(ObservableInt starCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyView(MemberListBinding2 emptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadMoreEnabled(ObservableBoolean loadMoreEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUnreadCount(ObservableInt unreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshing(ObservableBoolean refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onLoadMore(int page) {
        // Read into a local so the null check and the call see the same model; with no model the
        // request is dropped.
        MailListViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null) ? true : false;
        if (viewModelNotNull) {
            viewModel.reloadMails(true);
        }
    }

    @Override
    public void setViewModel(@Nullable MailListViewModel ViewModel) {
        // Bit 0x40 is in every source mask, so the next pass re-reads all fields and moves the
        // observers to the new model's fields.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once so the whole pass works with one model even if setViewModel runs at the same
        // time.
        MailListViewModel viewModel = this.viewModel;

        // These defaults reach the views when the model or a field is null: 0, false and null
        // listeners.
        int starCount = 0;
        boolean hasNextPage = false;
        ObservableInt unreadCount = null;
        ObservableBoolean loading = null;
        ObservableBoolean refreshing = null;
        FilterNavigationView.OnFilterChangedListener filterCallback = null;
        SwipeRefreshLayout.OnRefreshListener refreshCallback = null;
        int androidDatabindingViewDataBindingSafeUnboxUnreadCount = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxLoading = false;
        boolean androidDatabindingViewDataBindingSafeUnboxRefreshing = false;
        ObservableInt starCountField = null;
        ObservableBoolean loadMoreEnabled = null;

        if ((dirtyFlags & 0xfdL) != 0) {
            // Example: the selected-tab field changes, onChangeStarCount sets 0x1, and 0x1 & 0xc1
            // is nonzero, so the field is re-read and later passed to setStarCount; blocks whose
            // masks lack 0x1 are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    starCountField = viewModel.getSelectedTabIndex();
                }
                // Called even with a null field so the observer on the previous model's field is
                // dropped; registering before get() means a later change sets 0x1 again.
                updateRegistration(0, starCountField);
                if (starCountField != null) {
                    starCount = starCountField.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    loadMoreEnabled = viewModel.getHasNextPage();
                }
                updateRegistration(2, loadMoreEnabled);
                if (loadMoreEnabled != null) {
                    hasNextPage = loadMoreEnabled.get();
                }
            }
            // Nothing is observed here; the listeners depend only on the model, so they are
            // rebuilt only for bits 0x40 or 0x80.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    mFilterListener = (mFilterListener == null) ? new FilterChangeListener() : mFilterListener;
                    filterCallback = mFilterListener
                            .bind(viewModel);

                    mRefreshListener = (mRefreshListener == null) ? new RefreshListener() : mRefreshListener;
                    refreshCallback = mRefreshListener
                            .bind(viewModel);
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    unreadCount = viewModel.getSortOrder();
                }
                updateRegistration(3, unreadCount);
                if (unreadCount != null) {
                    androidDatabindingViewDataBindingSafeUnboxUnreadCount = unreadCount.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // Slot 4 feeds the progress bar and slot 5 below feeds the swipe-refresh
                    // spinner.
                    loading = viewModel.getNextPageLoadingIndicator();
                }
                updateRegistration(4, loading);
                if (loading != null) {
                    androidDatabindingViewDataBindingSafeUnboxLoading = loading.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    refreshing = viewModel.getLoadingIndicator();
                }
                updateRegistration(5, refreshing);
                if (refreshing != null) {
                    androidDatabindingViewDataBindingSafeUnboxRefreshing = refreshing.get();
                }
            }
        }
        // Empty view, filter callback and refresh callback are replaced together when the model
        // changes; with a null model all three receive null, clearing the old listeners.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.emptyView.setMember(viewModel);

            this.filterView.setOnChangedListener(filterCallback);
            this.refreshLayout.setOnRefreshListener(refreshCallback);

        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.filterView.setStarCount(starCount);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.filterView.setUnreadCount(androidDatabindingViewDataBindingSafeUnboxUnreadCount);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewExtensionsKt.setVisible(this.progressBar, androidDatabindingViewDataBindingSafeUnboxLoading);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.recyclerView.setLoadMoreEnable(hasNextPage);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The same instance stays across model changes because onLoadMore reads the current
            // viewModel field.
            this.recyclerView.setOnLoadMoreListener(this.loadMoreListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.refreshLayout.setRefreshing(androidDatabindingViewDataBindingSafeUnboxRefreshing);
        }
        // Runs the included binding's pending work in this pass, after setMember above, on every
        // call whatever the flags.
        ViewDataBinding.executeBindingsOn(emptyView);
    }

    /**
     * Reused listener whose target is swapped by bind; views receive it only from binds with a
     * non-null model.
     */
    public static class FilterChangeListener implements FilterNavigationView.OnFilterChangedListener {
        private MailListViewModel viewModel;

        @Override
        public void onFilterChanged(boolean isOriginSortOrder, boolean isUnreadOnly) {
            viewModel.setFilter(isOriginSortOrder, isUnreadOnly);
        }

        public FilterChangeListener bind(MailListViewModel value) {
            this.viewModel = value;
            // Returning null for a null model lets the caller clear the view's listener instead of
            // installing one with no target.
            return ((value == null) ? null : this);
        }

    }

    public static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private MailListViewModel viewModel;

        @Override
        public void onRefresh() {
            viewModel.resetPaging();
        }

        public RefreshListener bind(MailListViewModel value) {
            this.viewModel = value;
            return ((value == null) ? null : this);
        }
    }
}
