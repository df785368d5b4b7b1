package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.viewmodel.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Shows the root BottomNavigationView only while the view model's current tab is PHOTOS_EDIT; the
 * two buttons are found by id and get no bound values.
 */
public class SaveFavoriteBinding extends DialogButtonsBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.save_button, 1);
        sViewsWithIds.put(R.id.add_favorite, 2);
    }
    private final BottomNavigationView rootLayout;

    // 0 = viewModel.getCurrentTab();
    private long mDirtyFlags = -1L;
    public SaveFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SaveFavoriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[1]
            );
        this.rootLayout = (BottomNavigationView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 forces a full rebind, 0x1 marks a currentTab change and 0x2 a new view
            // model, so mask 0x7 in executeBindings covers all three.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditMode((ObservableField<MainViewModel.MainTab>) variable, bindingComponent);
        }
        return false;
    }

    private boolean onChangeEditMode(ObservableField<MainViewModel.MainTab> currentTab, int fieldId) {

        // Only field id 0, a change of the whole observed value, marks the tab dirty; other ids
        // return false and trigger no rebind.
        if (fieldId == 0) {

            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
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
        // viewModel.getCurrentTab().get()
        com.pelnoza.akb48mail.viewmodel.MainViewModel.MainTab viewModelKGet = null;
        // viewModel.getCurrentTab()
        ObservableField<MainViewModel.MainTab> viewModelK = null;
        com.pelnoza.akb48mail.viewmodel.MainViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCurrentTab()
                    viewModelK = viewModel.getCurrentTab();
                }
                // Runs even when viewModel is null, so a replaced or cleared view model stops this
                // binding from hearing the old tab field.
                updateRegistration(0, viewModelK);


                if (viewModelK != null) {
                    // read viewModel.getCurrentTab().get()
                    viewModelKGet = viewModelK.get();
                }


                // read viewModel.getCurrentTab().get() == MainTab.PHOTOS_EDIT
                viewModelJavaLangObjectNull = (viewModelKGet) == (com.pelnoza.akb48mail.viewmodel.MainViewModel.MainTab.PHOTOS_EDIT);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The flag is false with no view model or an unset tab, which hides the bar.
            ViewExtensionsKt.setVisible(this.rootLayout, viewModelJavaLangObjectNull);
        }
    }
}
