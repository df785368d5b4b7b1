package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.viewmodel.GroupMemberViewModel;
import com.pelnoza.akb48mail.vo.Member;

import java.util.ArrayList;

/**
 * Binds the group member header and list to a GroupMemberViewModel. The dirty bits are 1 for the
 * count (slot 0), 2 for the selection (slot 1), 4 for setViewModel and 8 for invalidateAll; 15
 * means any of them.
 */
public class GroupMemberListBinding extends MailListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout coordinatorLayout;
    private final TextView titleText;

    public GroupMemberListBinding(DataBindingComponent dataBindingComponent, View root) {
        // 7 slots. Indices 0 to 2 are tagged views, and 3 to 6 are the id-only views listed below.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GroupMemberListBinding(DataBindingComponent dataBindingComponent, View root, Object[] arguments) {
        // The 2 is the number of local observable slots, matching onFieldChange cases 0 and 1.
        super(dataBindingComponent, root, 2, (LinearLayout) arguments[3], (TextView) arguments[2], (ImageView) arguments[5], (ImageView) arguments[6], (RecyclerView) arguments[4]);
        this.emptyText.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) arguments[0];
        this.coordinatorLayout.setTag(null);
        this.titleText = (TextView) arguments[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is enough because every mask in executeBindings includes it.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.selected_member_recyclerview, 4);
        sViewsWithIds.put(R.id.left_arrow, 5);
        sViewsWithIds.put(R.id.right_arrow, 6);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCountState((ObservableInt) object, fieldId);
            case 1:
                return onChangeListState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCountState(ObservableInt lastResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListState(ObservableBoolean lastResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((GroupMemberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(GroupMemberViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 4;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupMemberViewModel viewModel = this.viewModel;
        boolean emptyTextVisibleFlag = false;
        boolean selectedFlag = false;
        int titleTextColor = 0;
        int titleBackgroundColor = 0;

        if ((dirtyFlags & 15) != 0) {
            // The member list is not observed, so empty-text visibility updates only on
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 12) != 0) {
                ArrayList<Member> groupMemberList;
                if (viewModel != null) {
                    groupMemberList = viewModel.getGroupMemberList();
                } else {
                    groupMemberList = null;
                }
                // A null list gives true, an empty list gives false, and a list with members gives
                // true.
                emptyTextVisibleFlag = !(groupMemberList != null ? groupMemberList.isEmpty() : false);
            }
            // The selection is read whenever any bit is set, because the title depends on it even
            // when only the count changed.
            ObservableBoolean selectedMembers;
            if (viewModel != null) {
                selectedMembers = viewModel.getSelectedMembers();
            } else {
                selectedMembers = null;
            }
            updateRegistration(1, selectedMembers);
            if (selectedMembers != null) {
                selectedFlag = selectedMembers.get();
            } else {
                selectedFlag = false;
            }
            if ((dirtyFlags & 15) != 0) {
                if (selectedFlag) {
                    dirtyFlags = dirtyFlags | 32;
                } else {
                    dirtyFlags = dirtyFlags | 16;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (selectedFlag) {
                    dirtyFlags = dirtyFlags | 128 | 512;
                } else {
                    dirtyFlags = dirtyFlags | 64 | 256;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                // Selected gives black text on white; unselected gives white text on pink.
                titleTextColor = selectedFlag ? ViewDataBinding.getColorFromResource(titleText, R.color.black) : ViewDataBinding.getColorFromResource(titleText, R.color.white);
                titleBackgroundColor = selectedFlag ? ViewDataBinding.getColorFromResource(titleText, R.color.white) : ViewDataBinding.getColorFromResource(titleText, R.color.pink);
            }
        }

        String titleString = null;
        // Bit 32 is set only when selectedFlag is true. Only then is the count read and slot 0
        // registered; for example, a count of 3 is formatted into group_member_list_retain_number.
        if ((dirtyFlags & 32) != 0) {
            ObservableInt subscribeMemberList;
            if (viewModel != null) {
                subscribeMemberList = viewModel.getSubscribeMemberList();
            } else {
                subscribeMemberList = null;
            }
            updateRegistration(0, subscribeMemberList);
            int retainNumber = subscribeMemberList != null ? subscribeMemberList.get() : 0;
            titleString = titleText.getResources().getString(R.string.group_member_list_retain_number, Integer.valueOf(retainNumber));
        }

        // When unselected, the fixed over-number text is used and the count plays no part.
        if ((dirtyFlags & 15) != 0) {
            if (!selectedFlag) {
                titleString = titleText.getResources().getString(R.string.group_member_list_over_number);
            }
        } else {
            titleString = null;
        }

        if ((dirtyFlags & 12) != 0) {
            ViewExtensionsKt.setVisible(emptyText, emptyTextVisibleFlag);
        }

        if ((dirtyFlags & 14) != 0) {
            ViewBindingAdapter.setBackground(titleText, Converters.convertColorToDrawable(titleBackgroundColor));
            titleText.setTextColor(titleTextColor);
        }

        // The title is rewritten on every pass with any bit set, since the selection, the count or
        // a new model can each change it.
        if ((dirtyFlags & 15) != 0) {
            TextViewBindingAdapter.setText(titleText, titleString);
        }
    }
}
