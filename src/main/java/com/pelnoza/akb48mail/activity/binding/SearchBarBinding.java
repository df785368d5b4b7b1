/*
 * Binds the main screen's search bar to a MainViewModel: the search container shows only while the
 * current tab is INBOX and the view model's search mode flag is true, and tapping the icon cancels
 * the search. The tab and search mode observables are watched under local ids 0 and 1. Their
 * changes, setViewModel and invalidateAll each set a bit in mDirtyFlags. executeBindings consumes
 * the bits, rereading the tab first and the search mode only when the tab is INBOX.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.PositionClickListener;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.viewmodel.MainViewModel;

public class SearchBarBinding extends EditTextBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the edit text is placed by id, in slot 2; slots 0 and 1, the container and the
        // icon, are found from layout tags.
        sViewsWithIds.put(R.id.search_edit_text, 2);
    }
    private final View.OnClickListener mClickListener;

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields and matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (EditText) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.iconImage.setTag(null);
        this.searchContainer.setTag(null);
        setRootTag(root);
        // Built with this binding as callback and 1 as its position, though onItemClick does not
        // use the position; executeBindings attaches it, not the constructor.
        mClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0xf mask, so a full pass rereads the tab and, only under this
                // bit, attaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case ids match the updateRegistration calls, 0 for the tab and 1 for search mode;
        // returning true asks the library for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableField<MainViewModel.MainTab>) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableField<MainViewModel.MainTab> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside 0xf, so a new view model makes the next pass reread the tab and, in
            // the inbox, the search mode.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        // Bit meanings: 0x1 tab, 0x2 search mode, 0x4 view model, 0x8 full invalidation; 0xf is
        // any of them, so even a change to search mode alone rereads the tab first.
        long tabDirtyFlags = dirtyFlags & 0xfL;
        boolean formVisible = false;
        boolean isInbox;

        if (tabDirtyFlags != 0) {
            ObservableField<MainViewModel.MainTab> viewModelItems;
            if (viewModel != null) {
                viewModelItems = viewModel.getTab();
            } else {
                viewModelItems = null;
            }
            updateRegistration(0, viewModelItems);
            MainViewModel.MainTab currentTab = viewModelItems != null ? viewModelItems.get() : null;
            isInbox = MainViewModel.MainTab.INBOX == currentTab;
            if (tabDirtyFlags != 0) {
                // 0x20 asks for the search mode flag, which only matters in the inbox
                if (isInbox) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            isInbox = false;
        }
        boolean viewModelFlagBoolean;
        // Reached only when the tab is INBOX. Example: with only 0x2 dirty in the inbox, the tab
        // step adds 0x20, search mode is reread, and a true value makes the form visible; on any
        // other tab the flag is neither read nor registered here.
        if ((dirtyFlags & 0x20L) != 0) {
            ObservableBoolean viewModelFlag;
            if (viewModel != null) {
                viewModelFlag = viewModel.getSearchMode();
            } else {
                viewModelFlag = null;
            }
            updateRegistration(1, viewModelFlag);
            if (viewModelFlag != null) {
                viewModelFlagBoolean = viewModelFlag.get();
            } else {
                viewModelFlagBoolean = false;
            }
        } else {
            viewModelFlagBoolean = false;
        }
        long visibilityDirtyFlags = 0xfL & dirtyFlags;
        // Outside the inbox formVisible keeps its false default, so the container hides whatever
        // the search mode flag holds.
        if (visibilityDirtyFlags != 0 && isInbox) {
            formVisible = viewModelFlagBoolean;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the full invalidation bit sets the listener, and the constructor's
            // invalidateAll covers that pass.
            this.iconImage.setOnClickListener(mClickListener);
        }
        if (visibilityDirtyFlags != 0) {
            ViewExtensionsKt.setVisible(this.searchContainer, formVisible);
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
        // The view model is read once into a local; until one is set, a tap does nothing.
        MainViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.cancelSearch();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
