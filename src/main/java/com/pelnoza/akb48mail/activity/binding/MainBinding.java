/*
 * Binds the main drawer screen to a MainViewModel. Observable tab, search mode, search query and
 * header title fields, plus a loading LiveData, drive the title text, the visibility of the
 * overlay, container, menu button, profile image and bottom bar, and two click listeners. Each
 * observed change sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * those bits, recomputes only the values whose masks match, writes them to the views, and finally
 * runs the two included bindings, searchView and headerInclude. Clicks come back through
 * onItemClick and onItemLongClick, which forward to the view model.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.PositionClickListener;
import com.pelnoza.akb48mail.activity.listeners.PositionLongClickListener;
import com.pelnoza.akb48mail.util.GlideExtensionsKt;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.viewmodel.MainViewModel;
import com.pelnoza.akb48mail.viewmodel.PhotoViewModel2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class MainBinding extends MainDrawerBinding2 implements PositionLongClickListener.LongClickCallback, PositionClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ImageView openMenuButton;
    @NonNull
    private final ImageView profileImage;
    @NonNull
    private final FrameLayout footerContainer;
    @Nullable
    private final View.OnLongClickListener longClickListener;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private NavigationItemListener mNavigationListener;
    /**
     * Pending-work bits: 0x1 tab, 0x2 search mode, 0x4 search include, 0x8 search query, 0x10
     * header title, 0x20 loading, 0x40 photo menu include, 0x100 new view model and 0x200 full
     * invalidation. Bits from 0x400 up exist only in the local copy inside executeBindings. The
     * starting -1 is replaced with 0x200 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Thirteen slots: the view_search and view_photo_menu include bindings go in slots 9 and
        // 10, inside the views at slots 1 and 7, and slots 11 and 12 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"view_search"}, new int[]{9}, new int[]{R.layout.view_search});
        sIncludes.setIncludes(7, new String[]{"view_photo_menu"}, new int[]{10}, new int[]{R.layout.view_photo_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 11);
        sViewsWithIds.put(R.id.navigation_view, 12);
    }

    public MainBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills the 13-slot array once, and the private constructor casts each slot to
        // its type, so slot numbers here must match the static block.
        this(component, root, mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 7 is the observed local-field count, matching cases 0 to 6 in onFieldChange.
        super(component, root, 7
                , (DrawerLayout) bindings[0]
                , (FrameLayout) bindings[11]
                , (View) bindings[6]
                , (NavigationView) bindings[12]
                , (BottomNavigationView) bindings[8]
                , (DialogButtonsBinding) bindings[10]
                , (EditTextBinding) bindings[9]
                , (TextView) bindings[4]
                , (Toolbar) bindings[1]
        );
        // Clearing a tag removes the marker data binding used to find that view.
        this.drawerLayout.setTag(null);
        this.overlay.setTag(null);
        this.containerLayout = (LinearLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.profileImage = (ImageView) bindings[3];
        this.profileImage.setTag(null);
        this.openMenuButton = (ImageView) bindings[5];
        this.openMenuButton.setTag(null);
        this.footerContainer = (FrameLayout) bindings[7];
        this.footerContainer.setTag(null);
        this.photoDetailBottomBar.setTag(null);
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.searchView);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Callback ids are 1 for the long-click listener placed on the title text and 2 for the
        // click listener placed on the menu button.
        this.longClickListener = new PositionLongClickListener(this, 1);
        this.clickListener = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock that every writer of mDirtyFlags takes; pending work in
        // either included binding also keeps this binding pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.searchView.hasPendingBindings()) {
            return true;
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 0x200 is enough, because every mask tested against incoming bits
            // includes it; 0x2800 and 0x8000 are reached through the bits that the tab branch
            // sets.
            this.mDirtyFlags = 512L;
        }
        this.searchView.invalidateAll();
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each handler sets its bit and
        // returns true only for fieldId 0, the whole-object change id, and ignores other property
        // ids.
        switch (localFieldId) {
            case 0:
                return onMailListChanged((ObservableField<MainViewModel.MainTab>) object, fieldId);
            case 1:
                return onDrawerOpenChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onSearchChanged((EditTextBinding) object, fieldId);
            case 3:
                return onPageTitleChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 6:
                return onPhotoMenuChanged((DialogButtonsBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner callback) {
        super.setLifecycleOwner(callback);
        this.searchView.setLifecycleOwner(callback);
        this.headerInclude.setLifecycleOwner(callback);
    }

    private boolean onPhotoMenuChanged(DialogButtonsBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onSearchChanged(EditTextBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onMailListChanged(ObservableField<MainViewModel.MainTab> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onDrawerOpenChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onPageTitleChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // fields
        MainViewModel viewModel = this.mViewModel;
        boolean notDetail;
        boolean isInbox;
        String searchQuery;
        ObservableField<String> headerTitle1;
        String headerTitle;
        boolean overlayVis;
        // navigation listener
        NavigationItemListener itemListener;

        // 0x33b is the union of every bit that needs view-model state; when none is set, all
        // values take the defaults below and the view writes are skipped by their own masks.
        if ((dirtyFlags & 0x33bL) != 0) {
            if ((dirtyFlags & 0x313L) != 0) {
                ObservableField<MainViewModel.MainTab> tab = null;
                if (viewModel != null) {
                    tab = viewModel.getTab();
                }
                // Moves slot 0 onto the current model's tab field, so after a model swap only the
                // new model's tab sets 0x1.
                updateRegistration(0, tab);
                MainViewModel.MainTab mailTab = tab != null ? tab.get() : null;
                // Derived bits record each outcome: 0x800 or 0x400 for not DETAIL or DETAIL,
                // 0x2000 or 0x1000 for INBOX or not, and 0x8000 or 0x4000 for INBOX or not for the
                // logo. For example, with only 0x2 set on the INBOX tab, 0x303 matches and sets
                // 0x800 and 0x2000, but 0x311 does not, so the profile image is left alone.
                if ((dirtyFlags & 0x303L) != 0) {
                    notDetail = MainViewModel.MainTab.DETAIL != mailTab;
                    if (notDetail) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                } else {
                    notDetail = false;
                }
                isInbox = MainViewModel.MainTab.INBOX == mailTab;
                if ((dirtyFlags & 0x303L) != 0) {
                    if (isInbox) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                if ((dirtyFlags & 0x311L) != 0) {
                    if (isInbox) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
            } else {
                isInbox = false;
                notDetail = false;
            }

            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> searchQuery1 = null;
                if (viewModel != null) {
                    searchQuery1 = viewModel.getSearchQuery();
                }
                updateRegistration(3, searchQuery1);
                searchQuery = searchQuery1 != null ? searchQuery1.get() : null;
            } else {
                searchQuery = null;
            }

            if ((dirtyFlags & 0x310L) != 0) {
                headerTitle1 = null;
                if (viewModel != null) {
                    headerTitle1 = viewModel.getHeaderTitle();
                }
                updateRegistration(4, headerTitle1);
                headerTitle = headerTitle1 != null ? headerTitle1.get() : null;
            } else {
                headerTitle1 = null;
                headerTitle = null;
            }

            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<Boolean> loading = null;
                if (viewModel != null) {
                    loading = viewModel.getLoadingData();
                }
                updateLiveDataRegistration(5, loading);
                // safeUnbox turns a null LiveData or value into false, which hides the overlay.
                overlayVis = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            } else {
                overlayVis = false;
            }

            // One listener object is created and reused, and withViewModel points it at the
            // current model; with a null model itemListener stays null.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                itemListener = mNavigationListener;
                if (itemListener == null) {
                    itemListener = new NavigationItemListener();
                    mNavigationListener = itemListener;
                }
                itemListener = itemListener.withViewModel(viewModel);
            } else {
                itemListener = null;
            }
        } else {
            isInbox = false;
            notDetail = false;
            searchQuery = null;
            overlayVis = false;
            itemListener = null;
            headerTitle1 = null;
            headerTitle = null;
        }

        // only needed when the tab is not DETAIL (0x800) or is INBOX (0x2000)
        boolean notSearchMode;
        // Search mode is read only when a branch uses it. On DETAIL neither 0x800 nor 0x2000 is
        // set, so notSearchMode stays false, and the container and menu button are hidden anyway
        // because notDetail and isInbox are false.
        if ((dirtyFlags & 0x2800L) != 0) {
            ObservableBoolean isSearch = null;
            if (viewModel != null) {
                isSearch = viewModel.getSearchMode();
            }
            updateRegistration(1, isSearch);
            notSearchMode = !(isSearch != null ? isSearch.get() : false);
        } else {
            notSearchMode = false;
        }
        // only needed when the tab is INBOX
        boolean headerTitleNotEmpty;
        // The title is re-read because headerTitle1 is null when 0x310 was not dirty. For example,
        // a tab-only change (0x1) to INBOX sets 0x8000 but skips the 0x310 block.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModel != null) {
                headerTitle1 = viewModel.getHeaderTitle();
            }
            updateRegistration(4, headerTitle1);
            if (headerTitle1 != null) {
                headerTitle = headerTitle1.get();
            }
            // isEmpty treats null and an empty title alike, so the profile image shows only on
            // INBOX with a non-empty title.
            headerTitleNotEmpty = !TextUtils.isEmpty(headerTitle);
        } else {
            headerTitleNotEmpty = false;
        }

        // A visibility whose mask is clean stays false, but its setter below is skipped, so that
        // false never reaches the view.
        boolean containerVis = (dirtyFlags & 0x303L) != 0 ? notDetail && notSearchMode : false;
        boolean menuVis = (dirtyFlags & 0x303L) != 0 ? isInbox && notSearchMode : false;
        boolean logoVis = (dirtyFlags & 0x311L) != 0 ? isInbox && headerTitleNotEmpty : false;
        if ((dirtyFlags & 0x320L) != 0) {
            ViewExtensionsKt.setVisible(this.overlay, overlayVis);
        }
        if ((dirtyFlags & 0x303L) != 0) {
            ViewExtensionsKt.setVisible(this.containerLayout, containerVis);
            ViewExtensionsKt.setVisible(this.openMenuButton, menuVis);
        }
        if ((dirtyFlags & 0x311L) != 0) {
            ViewExtensionsKt.setVisible(this.profileImage, logoVis);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            GlideExtensionsKt.loadRoundImage(this.profileImage, headerTitle);
        }
        // 0x200 comes only from invalidateAll, so the listeners are attached on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {
            this.openMenuButton.setOnClickListener(this.clickListener);
            this.titleText.setOnLongClickListener(this.longClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ViewExtensionsKt.setVisible(this.photoDetailBottomBar, notDetail);
        }
        // A new model or a full refresh re-points the bottom bar listener and hands the model to
        // both included bindings.
        if ((dirtyFlags & 0x300L) != 0) {
            this.photoDetailBottomBar.setOnNavigationItemSelectedListener(itemListener);
            this.headerInclude.setViewModel(viewModel);
            this.searchView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, searchQuery);
        }
        // The included bindings run after this binding's view writes on every pass, whatever bits
        // were set here.
        ViewDataBinding.executeBindingsOn(this.searchView);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    @Override
    public final boolean onItemLongClick(int position, View v) {
        // A long press is consumed only when the model reports back as enabled; with no model it
        // returns false.
        MainViewModel viewModel = this.mViewModel;
        return viewModel != null ? viewModel.isBackEnabled() : false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        MainViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.startSearch();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.navigationState == variableId) {
            setNavigationState((PhotoViewModel2) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavigationState(@Nullable PhotoViewModel2 photoViewModel2) {
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Setting 0x100 makes the next pass re-read every observable and re-register each slot
        // against the new model's instances.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Forwards bottom navigation selections to the stored model; onNavigationItemSelected
     * dereferences that model, so withViewModel must give it a non-null one first.
     */
    public static class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        private MainViewModel viewModel;

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            return this.viewModel.onMenuItemSelected(item);
        }

        public NavigationItemListener withViewModel(MainViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
    }

}
