/*
 * Binds the subscribe course list screen to a CourseViewModel: the action button's enabled state
 * and colour, the visibility of the list and the right arrow, and clicks on the action button and
 * price view. Three Boolean LiveData use observer slots 0 (button enabled), 1 (arrow visible) and
 * 2 (list visible). Their changes set bits 0x1, 0x2 and 0x4; setViewModel sets 0x8 and
 * invalidateAll sets 0x10. executeBindings clears the bits and updates only the views whose mask
 * matches. Clicks come back through PositionClickListener ids to onItemClick, which forwards to
 * the view model.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.PositionClickListener;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.viewmodel.CourseViewModel;

public class SubscribeCourseBinding extends FragmentSubscribeCourseListBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 5 to 10. Slots 0 to 4 (root, action button, list, right arrow,
        // price) come from binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.caption, 8);
        sViewsWithIds.put(R.id.left_arrow, 9);
        sViewsWithIds.put(R.id.subscribe_course_notes, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mSaveClickListener;
    @Nullable
    private final View.OnClickListener mAddClickListener;
    // 0 = viewModel.getButtonEnabled();
    // 1 = viewModel.getArrowVisible();
    // 2 = viewModel.getListVisible();
    private long mDirtyFlags = -1L;

    public SubscribeCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 covers slots 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SubscribeCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves the three LiveData slots. Casts follow the superclass constructor
        // order: caption, left arrow, scroll view, price, list, right arrow, notes, action button,
        // subtitle, title.
        super(bindingComponent, root, 3
                , (TextView) bindings[8]
                , (ImageView) bindings[9]
                , (NestedScrollView) bindings[5]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[10]
                , (AppCompatButton) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView.setTag(null);
        this.recyclerview.setTag(null);
        this.rightArrow.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Id 1 is attached to the action button and id 2 to the price view. onItemClick switches
        // on these ids.
        this.mSaveClickListener = new PositionClickListener(this, 1);
        this.mAddClickListener = new PositionClickListener(this, 2);
        // invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit and is part of every mask tested in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int bindingComponent) {
        // Slot 0 goes to onChangeFlagB (bit 0x1), slot 1 to onChangeFlagC (0x2) and slot 2 to
        // onChangeFlagA (0x4). Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeFlagB((LiveData<Boolean>) variable, bindingComponent);
            case 1:
                return onChangeFlagC((LiveData<Boolean>) variable, bindingComponent);
            case 2:
                return onChangeFlagA((LiveData<Boolean>) variable, bindingComponent);
        }
        return false;
    }

    private boolean onChangeFlagB(@Nullable LiveData<Boolean> buttonEnabled, int fieldId) {

        // LiveData changes arrive with field id 0; true lets ViewDataBinding schedule a rebind.
        if (fieldId == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagC(@Nullable LiveData<Boolean> arrowVisible, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagA(@Nullable LiveData<Boolean> listVisible, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int COMPONENT_INDEX, View view) {
        CourseViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Id 1 calls onActionButtonClick and id 2 calls onPriceClick. Other ids, or a null view
        // model, do nothing.
        switch (COMPONENT_INDEX) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionButtonClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPriceClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CourseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in all three masks, so a new view model re-fetches every LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes during view updates set fresh bits for a later
            // pass.
            mDirtyFlags = 0;
        }
        // viewModel.getListVisible()
        LiveData<Boolean> viewModelU = null;
        CourseViewModel viewModel = this.viewModel;
        // getColor(viewModelV ? mint : lite_gray_3)
        int viewModelWLabelSecondAndroidColorMintLabelSecondAndroidColorLiteGray3 = 0;
        // viewModel.getButtonEnabled().getValue()
        boolean viewModelVGet = false;
        // viewModel.getListVisible().getValue()
        boolean viewModelUGet = false;
        // viewModel.getButtonEnabled()
        LiveData<Boolean> viewModelV1 = null;
        // viewModel.getArrowVisible()
        LiveData<Boolean> viewModelW1 = null;
        // viewModel.getArrowVisible().getValue()
        boolean viewModelWGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1|0x8|0x10. For example, if only the enabled LiveData posts true, 0x1
            // passes this mask but fails 0x1a and 0x1c, so only the action button is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelV1 = viewModel.getButtonEnabled();
                    }
                    // Re-registering moves the observer to the current view model's LiveData; null
                    // drops it.
                    updateLiveDataRegistration(0, viewModelV1);

                    // A null LiveData or value counts as false, giving a disabled grey Next button;
                    // the arrow and list are hidden the same way below.
                    viewModelVGet = ViewDataBinding.safeUnbox(viewModelV1 != null ? viewModelV1.getValue() : null);
                    dirtyFlags |= viewModelVGet ? 0x40L : 0x20L;
                // priceView only supplies the resources. The colour is mint when enabled,
                // otherwise lite_gray_3, and is applied to the action button below.
                viewModelWLabelSecondAndroidColorMintLabelSecondAndroidColorLiteGray3 = ViewDataBinding.getColorFromResource(this.priceView, viewModelVGet ? R.color.mint : R.color.lite_gray_3);
            }
            // 0x1a is 0x2|0x8|0x10: arrow value changed, view model replaced, or full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelW1 = viewModel.getArrowVisible();
                    }
                    updateLiveDataRegistration(1, viewModelW1);

                    viewModelWGet = ViewDataBinding.safeUnbox(viewModelW1 != null ? viewModelW1.getValue() : null);
            }
            // 0x1c is 0x4|0x8|0x10: list value changed, view model replaced, or full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelU = viewModel.getListVisible();
                    }
                    updateLiveDataRegistration(2, viewModelU);

                    viewModelUGet = ViewDataBinding.safeUnbox(viewModelU != null ? viewModelU.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapter.setBackground(this.actionButton, Converters.convertColorToDrawable(viewModelWLabelSecondAndroidColorMintLabelSecondAndroidColorLiteGray3));
            this.actionButton.setEnabled(viewModelVGet);
        }
        // Only invalidateAll sets 0x10, so both listeners are attached on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.priceView.setOnClickListener(mAddClickListener);
            this.actionButton.setOnClickListener(mSaveClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewExtensionsKt.setVisible(this.recyclerview, viewModelUGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewExtensionsKt.setVisible(this.rightArrow, viewModelWGet);
        }
    }
}
