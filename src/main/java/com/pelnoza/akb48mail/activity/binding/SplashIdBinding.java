/*
 * Shows a formatted id on a splash screen from a LiveData<String> held in the base class's
 * searchText. setSearchText starts observing that LiveData under local id 0 and marks bit 0x1, and
 * each later value change sets the same bit through onChangeSplashId. executeBindings formats the
 * current value into the splash_id string resource and shows the text view only while the value is
 * non-null.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;

public class SplashIdBinding extends LiveStringBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, both views are found by layout tags, and their tags are cleared once
     * stored.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mRootView;
    private final TextView mSplashText;

    public SplashIdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SplashIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, which is the LiveData.
        super(bindingComponent, root, 1
            );
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mSplashText = (TextView) bindings[1];
        this.mSplashText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and 0x1 the data-change bit; executeBindings
                // acts on either through the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeSplashId((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplashId(LiveData<String> SplashId, int fieldId) {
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
        if (BR.searchText == variableId) {
            setSearchText((LiveData<String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchText(LiveData<String> SearchText) {
        // The binding observes LiveData through its lifecycle owner, so value updates reach
        // onChangeSplashId only once an owner has been set on it.
        updateLiveDataRegistration(0, SearchText);
        this.searchText = SearchText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> searchText = this.searchText;
        long textDirtyFlags = dirtyFlags & 0x3L;
        String splashIdText = null;
        boolean splashIdVisible = false;

        if (textDirtyFlags != 0) {
            if (searchText != null) {
                // A null LiveData, or one holding no value yet, leaves splashIdText null.
                splashIdText = searchText.getValue();
            }
            // Formatting runs before the null check, so the view always receives the formatted
            // string; a value that arrives later sets 0x1, reruns this step and makes the view
            // visible.
            String formattedText = mSplashText.getResources().getString(R.string.splash_id, splashIdText);
            // the text is shown only once a value is present
            if (splashIdText != null) {
                splashIdVisible = true;
            }
            // From here the variable holds the formatted text rather than the raw value;
            // visibility was already decided from the raw value.
            splashIdText = formattedText;
        }
        if (textDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mSplashText, splashIdText);
            ViewExtensionsKt.setVisible(this.mSplashText, splashIdVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
