/*
 * Binds a purchase course item to a PurchaseViewModel: the price text and the button's
 * (labelSecond) enabled state, background colour and click handling. setViewModel, invalidateAll
 * and the two LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock. It then re-reads just the
 * affected LiveData, re-registers observers for them and writes to the views. A button click goes
 * through a PositionClickListener to onItemClick, which calls onPurchaseClick.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.PositionClickListener;
import com.pelnoza.akb48mail.vo.Course;
import com.pelnoza.akb48mail.viewmodel.PurchaseViewModel;

public class CourseItemBinding2 extends BillingBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to fixed slots 3 to 8 of the array mapBindings fills. Slots 0 to 2 (root,
     * price, button) come from the views' binding tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_message, 3);
        sViewsWithIds.put(R.id.course_number, 4);
        sViewsWithIds.put(R.id.product_name, 5);
        sViewsWithIds.put(R.id.subscribing_member_button, 6);
        sViewsWithIds.put(R.id.subscribing_detail_message, 7);
        sViewsWithIds.put(R.id.subscribe_detail_linked_message, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView priceView;
    @Nullable
    private final View.OnClickListener mClickListener;

    // 0 = viewModel.getButtonEnabled();
    // 1 = viewModel.getCourse();
    private long mDirtyFlags = -1L;

    public CourseItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CourseItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves observer slot 0 for the button-enabled LiveData and slot 1 for the
        // course LiveData. bindings[2] is the button later used as labelSecond.
        super(bindingComponent, root, 2
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (AppCompatButton) bindings[6]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (TextView) bindings[1];
        this.priceView.setTag(null);
        this.labelSecond.setTag(null);
        setRootTag(root);
        // The id 1 is handed back to onItemClick, which ignores it because only the button is
        // clickable here.
        this.mClickListener = new PositionClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Dirty bits: 0x1 means the enabled LiveData changed, 0x2 the course LiveData changed, 0x4 a
     * new view model and 0x8 a full refresh. Every mask checked in executeBindings contains 0x8,
     * so a full refresh updates every view and the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int bindingComponent) {
        // localFieldId is the slot given to updateLiveDataRegistration. Any other slot returns
        // false, so no rebind is asked for.
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((LiveData<Boolean>) variable, bindingComponent);
            case 1:
                return onChangeCourse((LiveData<Course>) variable, bindingComponent);
        }
        return false;
    }

    private boolean onChangeEnabled(@Nullable LiveData<Boolean> buttonEnabled, int fieldId) {

        // LiveData changes arrive with field id 0. Returning true lets ViewDataBinding schedule a
        // rebind.
        if (fieldId == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCourse(@Nullable LiveData<Course> course, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field once so the null check and the call use the same reference. With no view
        // model the click does nothing.
        PurchaseViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onPurchaseClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is known here; false tells the caller the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((PurchaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PurchaseViewModel viewModel) {
        // Bit 0x4 is part of both 0xd and 0xe, so a new view model makes both LiveData be fetched
        // again.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive while views are being
            // written set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.getCourse()
        LiveData<Course> viewModelCourse = null;
        // viewModel.getCourse().getValue()
        com.pelnoza.akb48mail.vo.Course viewModelCourseValue = null;
        // viewModel.getButtonEnabled()
        LiveData<Boolean> viewModelButtonEnabled = null;
        PurchaseViewModel viewModel = this.viewModel;
        // getColor(buttonEnabled ? pink : lite_gray_3)
        int buttonColor = 0;
        boolean buttonEnabled = false;
        // getString(R.string.price_with_period, viewModel.getCourse().getValue().getPrice())
        java.lang.String priceText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: enabled value changed, view model replaced, or full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelButtonEnabled = viewModel.getButtonEnabled();
                    }
                    // Re-registering swaps the observer to the current view model's LiveData;
                    // passing null drops the old observer.
                    updateLiveDataRegistration(0, viewModelButtonEnabled);

                    // safeUnbox turns null into false. With no view model or no value the button
                    // is disabled and lite_gray_3; true gives pink.
                    buttonEnabled = ViewDataBinding.safeUnbox(viewModelButtonEnabled != null ? viewModelButtonEnabled.getValue() : null);
                    dirtyFlags |= buttonEnabled ? 0x20L : 0x10L;
                buttonColor = ViewDataBinding.getColorFromResource(this.labelSecond, buttonEnabled ? R.color.pink : R.color.lite_gray_3);
            }
            // 0xe is 0x2|0x4|0x8: course changed, view model replaced, or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelCourse = viewModel.getCourse();
                    }
                    updateLiveDataRegistration(1, viewModelCourse);


                    if (viewModelCourse != null) {
                        viewModelCourseValue = viewModelCourse.getValue();
                    }


                    if (viewModelCourseValue != null) {
                        priceText = viewModelCourseValue.getPrice();
                    }


                    // Formatting runs even when no course or price is set, so the string is then
                    // built with a null argument.
                    priceText = this.priceView.getResources().getString(R.string.price_with_period, priceText);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.labelSecond, Converters.convertColorToDrawable(buttonColor));
            this.labelSecond.setEnabled(buttonEnabled);
        }
        // Only invalidateAll sets 0x8, so the listener is attached on a full refresh and not on
        // every change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.labelSecond.setOnClickListener(mClickListener);
        }
    }
}
