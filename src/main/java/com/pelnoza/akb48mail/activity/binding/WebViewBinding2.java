/*
 * Concrete binding for a web view layout with a close button, a progress bar and a checkbox row.
 * It has no bound variables or observed fields. It only maps the layout's views into slots and
 * hands them to WebViewBinding. Its dirty flag exists so that hasPendingBindings reports true from
 * invalidateAll until the next executeBindings.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelnoza.akb48mail.R;

public class WebViewBinding2 extends WebViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and slots 1 to 6 are found by these ids; the constructor passes them
        // to the superclass in its own argument order, not in slot order.
        sViewsWithIds.put(R.id.webview_layout, 1);
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.todayLinearLayout, 4);
        sViewsWithIds.put(R.id.chkToday, 5);
        sViewsWithIds.put(R.id.close_button, 6);
    }

    public WebViewBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private WebViewBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 is the observed-field count, which is why onFieldChange always returns false.
        super(component, root, 0
                , (CheckBox) bindings[5]
                , (ImageView) bindings[6]
                , (ProgressBar) bindings[3]
                , (LinearLayout) bindings[4]
                , (WebView) bindings[2]
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only clear the dirty flags
        synchronized (this) {
            // Clearing the flag is the whole pass, and it ends the pending state that
            // invalidateAll set.
            this.mDirtyFlags = 0;
        }
    }

}
