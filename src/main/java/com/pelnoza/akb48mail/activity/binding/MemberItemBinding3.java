package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.binding.ObservableValue;
import com.pelnoza.akb48mail.util.GlideExtensionsKt;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.viewmodel.MemberDetailViewModel;
import com.pelnoza.akb48mail.vo.Member;

/**
 * Dirty bits: 0x1 display type, 0x2 subscribe flag, 0x4 collection flag, 0x8 member holder, 0x10
 * view model replaced, 0x20 full invalidation. Only executeBindings sets 0x40, 0x80, 0x100 and
 * 0x200, on its local copy.
 */
public class MemberItemBinding3 extends ImageListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ImageView mArrowIcon;
    private final ImageView mCheckBox;
    private final TextView mNameText;
    private final View mSelectedOverlay;
    private final TextView mSubtitleText;

    public MemberItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Seven slots, root at 0 and views at 1 to 6. With no id table, views are found by their
        // binding tags, which the constructor then clears with setTag(null).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MemberItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, one per localFieldId handled in onFieldChange and passed to
        // updateRegistration.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.imageView.setTag(null);
        this.mArrowIcon = (ImageView) bindings[5];
        this.mArrowIcon.setTag(null);
        this.mCheckBox = (ImageView) bindings[2];
        this.mCheckBox.setTag(null);
        this.mNameText = (TextView) bindings[4];
        this.mNameText.setTag(null);
        this.mSelectedOverlay = (View) bindings[3];
        this.mSelectedOverlay.setTag(null);
        this.mSubtitleText = (TextView) bindings[6];
        this.mSubtitleText.setTag(null);
        this.listLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone reaches every branch of executeBindings, because every mask used
                // there (0x3f, 0x35, 0x32, 0x34, 0x38, 0x31) includes it.
                mDirtyFlags = 0x20L;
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
        // localFieldId is the slot given to updateRegistration. Only fieldId 0 (the whole value
        // changed) sets a bit; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTypeList((ObservableField<MemberDetailViewModel.MemberDisplayType>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEnabledFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMemberList((ObservableValue<Member>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTypeList(ObservableField<MemberDetailViewModel.MemberDisplayType> ViewModelTypeList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedFlag(ObservableBoolean ViewModelSelectedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledFlag(ObservableBoolean ViewModelEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMemberList(ObservableValue<Member> MemberList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MemberDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MemberDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so a new view model makes all four observables be read and
            // registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets new bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberDetailViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelEnabledFlag = null;
        boolean isCollection;
        boolean isSubscribeMemberSelect;
        int checkIconResId;
        boolean collectionEnabled;
        String memberName;
        String memberImageUrl;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x35 includes the collection flag (0x4) because check box visibility depends on both
            // the type and that flag.
            long typeDirtyFlags = dirtyFlags & 0x35L;
            if (typeDirtyFlags != 0) {
                ObservableField<MemberDetailViewModel.MemberDisplayType> viewModelTypeList;
                if (viewModel != null) {
                    viewModelTypeList = viewModel.getDisplayType();
                } else {
                    viewModelTypeList = null;
                }
                // Moves the slot 0 listener to the current observable. Passing null only drops the
                // old one.
                updateRegistration(0, viewModelTypeList);
                MemberDetailViewModel.MemberDisplayType displayType;
                if (viewModelTypeList != null) {
                    displayType = viewModelTypeList.get();
                } else {
                    displayType = null;
                }
                // Arrow and subtitle depend only on the type. 0x31 leaves out 0x4, so a collection
                // flag change does not touch them.
                isCollection = (dirtyFlags & 0x31L) != 0
                        && displayType == MemberDetailViewModel.MemberDisplayType.COLLECTION;
                isSubscribeMemberSelect = displayType == MemberDetailViewModel.MemberDisplayType.SUBSCRIBE_MEMBER_SELECT;
                if (typeDirtyFlags != 0) {
                    // 0x80 asks for collectionEnabled below to decide the check box visibility
                    if (isSubscribeMemberSelect) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                isSubscribeMemberSelect = false;
                isCollection = false;
            }

            long subscribeDirtyFlags = dirtyFlags & 0x32L;
            if (subscribeDirtyFlags != 0) {
                ObservableBoolean viewModelSelectedFlag;
                if (viewModel != null) {
                    viewModelSelectedFlag = viewModel.getSubscribeEnabled();
                } else {
                    viewModelSelectedFlag = null;
                }
                updateRegistration(1, viewModelSelectedFlag);
                boolean subscribeEnabled;
                if (viewModelSelectedFlag != null) {
                    subscribeEnabled = viewModelSelectedFlag.get();
                } else {
                    subscribeEnabled = false;
                }
                if (subscribeDirtyFlags != 0) {
                    dirtyFlags |= subscribeEnabled ? 0x200L : 0x100L;
                }
                checkIconResId = subscribeEnabled ? R.mipmap.ic_checked : R.mipmap.ic_unchecked;
            } else {
                // 0 is never applied, since the icon is only set when 0x32 bits are dirty, and
                // then this branch is not taken.
                checkIconResId = 0;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelEnabledFlag = viewModel.getCollectionEnabled();
                } else {
                    viewModelEnabledFlag = null;
                }
                updateRegistration(2, viewModelEnabledFlag);
                if (viewModelEnabledFlag != null) {
                    collectionEnabled = viewModelEnabledFlag.get();
                } else {
                    collectionEnabled = false;
                }
            } else {
                viewModelEnabledFlag = null;
                collectionEnabled = false;
            }

            if ((dirtyFlags & 0x38L) != 0) {
                ObservableValue<Member> memberHolder;
                if (viewModel != null) {
                    memberHolder = viewModel.getMemberHolder();
                } else {
                    memberHolder = null;
                }
                updateRegistration(3, memberHolder);
                Member memberHolderValue;
                if (memberHolder != null) {
                    memberHolderValue = memberHolder.getValue();
                } else {
                    memberHolderValue = null;
                }
                if (memberHolderValue != null) {
                    memberImageUrl = memberHolderValue.getImageUrl();
                    memberName = memberHolderValue.getName();
                } else {
                    memberName = null;
                    memberImageUrl = null;
                }
            } else {
                memberName = null;
                memberImageUrl = null;
            }
        } else {
            memberImageUrl = null;
            memberName = null;
            checkIconResId = 0;
            isSubscribeMemberSelect = false;
            collectionEnabled = false;
            isCollection = false;
        }

        boolean checkBoxVisible;
        if ((dirtyFlags & 0x80L) != 0) {
            // Without a view model, viewModelEnabledFlag is null here as well, so
            // collectionEnabled keeps its earlier value.
            ObservableBoolean collectionEnabledFlag = viewModel != null ? viewModel.getCollectionEnabled() : viewModelEnabledFlag;
            updateRegistration(2, collectionEnabledFlag);
            if (collectionEnabledFlag != null) {
                collectionEnabled = collectionEnabledFlag.get();
            }
            // The check box shows in subscribe-member-select mode only while collection is
            // disabled.
            checkBoxVisible = !collectionEnabled;
        } else {
            checkBoxVisible = false;
        }
        long checkBoxDirtyFlags = dirtyFlags & 0x35L;
        // Keeps the check box hidden whenever the type is not subscribe-member-select. If no
        // type-related bit is dirty, visibility is not applied below.
        if (checkBoxDirtyFlags == 0 || !isSubscribeMemberSelect) {
            checkBoxVisible = false;
        }

        if ((dirtyFlags & 0x38L) != 0) {
            // With no member held, both the URL and the name are null, and ic_empty_subscriber is
            // still passed to loadImage.
            GlideExtensionsKt.loadImage(this.imageView, memberImageUrl, R.mipmap.ic_empty_subscriber);
            TextViewBindingAdapter.setText(this.mNameText, memberName);
            // The subtitle also shows the member name. Its visibility follows isCollection below.
            TextViewBindingAdapter.setText(this.mSubtitleText, memberName);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewExtensionsKt.setImageResId(this.mCheckBox, checkIconResId);
        }
        if (checkBoxDirtyFlags != 0) {
            ViewExtensionsKt.setVisible(this.mCheckBox, checkBoxVisible);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewExtensionsKt.setVisible(this.mSelectedOverlay, collectionEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewExtensionsKt.setVisible(this.mArrowIcon, isCollection);
            ViewExtensionsKt.setVisible(this.mSubtitleText, isCollection);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
