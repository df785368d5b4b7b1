/*
 * Binds an AlbumDetailViewModel's loading flag to the visibility of the SwipeRefreshLayout root.
 * Setting the view model, or a change in its loading observable, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock,
 * re-subscribes slot 0 to the current observable and passes its value to setVisible. The three
 * views are found once by mapBindings and handed to the RefreshBinding base.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;

public class EmptyMailBinding extends RefreshBinding {

    @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
        // Maps the two non-root views by id to slots 1 and 2. The tagged root takes slot 0, so
        // mapBindings is asked for three slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_mail_layout, 1);
        sViewsWithIds.put(R.id.empty_text_view, 2);
    }

  // dirty flag
  private  long dirtyFlags = -1L;
    public EmptyMailBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent _bindingComponent, @androidx.annotation.NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private EmptyMailBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 1 is the number of observable slots this binding may register, matching the single
        // slot used by updateRegistration(0, ...).
        super(_bindingComponent, _root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]);
        // Clears the root's layout tag now that mapBindings has located it.
        this.refreshLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind, and the 0x7 mask in executeBindings includes
                // it, so this alone makes every expression recompute.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the loadingObservable registered in executeBindings; any other slot falls
            // through to false.
            case 0 :
                return onChangeViewModelLoadingObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingObservable(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        // Field id 0 is the whole-value change an ObservableBoolean reports on set; other ids
        // return false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false to tell the caller the variable does not belong to
        // this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.pelnoza.akb48mail.viewmodel.AlbumDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.pelnoza.akb48mail.viewmodel.AlbumDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model, which may carry a different observable, so
            // executeBindings re-reads and re-registers it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock keeps any bit set by another thread
            // during this pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelLoadingObservable = null;
        boolean viewModelLoadingObservableGet = false;
        com.pelnoza.akb48mail.viewmodel.AlbumDetailViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingObservable
                    viewModelLoadingObservable = viewModel.getLoadingObservable();
                }
                // Called even with null so that a previous model's observable is unregistered; a
                // non-null one then reports to onChangeViewModelLoadingObservable.
                updateRegistration(0, viewModelLoadingObservable);


                if (viewModelLoadingObservable != null) {
                    // read viewModel.loadingObservable.get()
                    viewModelLoadingObservableGet = viewModelLoadingObservable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or observable leaves the value false; for example, loading set to
            // true gives setVisible(refreshLayout, true).
            ViewExtensionsKt.setVisible(this.refreshLayout, viewModelLoadingObservableGet);
        }
    }
}
