package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.listeners.PositionClickListener;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.view.CommonButton;
import com.pelnoza.akb48mail.viewmodel.MailListViewModel;

public class MemberActionBinding extends MemberListBinding2 implements PositionClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only slot 5 is found by ID, and the other views come from the layout's binding tags. The
    // count of 6 passed to mapBindings covers slots 0–5.
    sViewsWithIds.put(R.id.empty_member_unsettled_text_view, 5);
  }

  // views
  private final CommonButton actionButton;

  private long mDirtyFlags = -1L;

  private final View.OnClickListener clickListener;

  public MemberActionBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MemberActionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 4 matches the four ObservableBooleans registered at IDs 0–3. Slots
    // are: refreshLayout 0, container 1, titleText 3, countText 4. Slot 5 fills the
    // emptyMemberUnsettledTextView parameter, which the superclass does not keep.
    super(bindingComponent, root, 4, (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (SwipeRefreshLayout) bindings[0]);
    this.container.setTag(null);
    this.titleText.setTag(null);
    this.countText.setTag(null);
    this.refreshLayout.setTag(null);
    this.actionButton = (CommonButton) bindings[2];
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new PositionClickListener(this, 1);
    // runs bindings
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
            // 32 is 0x20, the full-rebind bit. It is part of every mask in executeBindings, and it
            // alone triggers the click listener assignment.
            mDirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // IDs 0–3 match the updateRegistration calls in executeBindings. Any other ID reports no
    // change.
    switch(localFieldId) {
        case 0 :
            return onChangeViewModelUnsettled((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeViewModelCount((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  /**
   * Field ID 0 means the whole observable changed, and only then is its bit set. The bits are:
   * unsettled 0x1, count 0x2, selected 0x4, enabled 0x8.
   */
  private boolean onChangeViewModelUnsettled(ObservableBoolean ViewModelUnsettled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCount(ObservableBoolean ViewModelCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8;
        }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnItemClick(int sourceId, View touchView) {
    MailListViewModel member = mMember;
    boolean memberJavaLangObjectNull = false;
    // Despite the name, true means member is non-null. A click with no member does nothing.
    memberJavaLangObjectNull = (member) != (null);
    if (memberJavaLangObjectNull) {
      member.showSubscribeMember();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.member == variableId) {
      setMember((MailListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMember(MailListViewModel Member) {
    this.mMember = Member;
    synchronized(this) {
      // 0x10 is in every mask except the listener's 0x20, so a new member re-reads all four
      // observables.
      mDirtyFlags |= 0x10;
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
    MailListViewModel member = mMember;
    ObservableBoolean ViewModelUnsettledGet = null;
    boolean ViewModelUnsettledGetAll = false;
    ObservableBoolean ViewModelCountGet = null;
    boolean ViewModelCountAll = false;
    ObservableBoolean ViewModelSelectedGet = null;
    boolean ViewModelSelectedGetAll = false;
    ObservableBoolean ViewModelEnabledGet = null;
    boolean ViewModelEnabledGetAll = false;
    boolean ViewModelEnabledAllViewModelSelectedGetAll = false;
    boolean ViewModelSelectedBooleanFalse = false;
    boolean ViewModelSelectedBooleanTrueViewModelCountAll = false;

    // Each block's mask is its own bit plus the bits of the values it depends on. For example,
    // 0x36 = count 0x2 + selected 0x4 + member 0x10 + full rebind 0x20.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {

            // read member.getEmptyState()
            ViewModelUnsettledGet = (member != null) ? member.getEmptyState() : null;

            // Re-registering at the same ID moves the listener to the new observable, or drops it
            // when the observable is null.
            updateRegistration(0, ViewModelUnsettledGet);

            ViewModelUnsettledGetAll = (ViewModelUnsettledGet != null) ? ViewModelUnsettledGet.get() : false;
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // read member.getUnreadFilter()
            ViewModelCountGet = (member != null) ? member.getUnreadFilter() : null;

            updateRegistration(1, ViewModelCountGet);

            ViewModelCountAll = (ViewModelCountGet != null) ? ViewModelCountGet.get() : false;
            if((dirtyFlags & 0x36L) != 0) {
                if(ViewModelCountAll) {
                        // 0x200/0x100 record unread filter true/false and 0x80/0x40 record star
                        // filter true/false. They live only in the local copy and are never
                        // written back to mDirtyFlags.
                        dirtyFlags |= 0x200L;
                    }
                else {
                        dirtyFlags |= 0x100L;
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // read member.getMemberSelected()
            ViewModelSelectedGet = (member != null) ? member.getMemberSelected() : null;

            updateRegistration(2, ViewModelSelectedGet);

            ViewModelSelectedGetAll = (ViewModelSelectedGet != null) ? ViewModelSelectedGet.get() : false;
            ViewModelSelectedBooleanFalse = !ViewModelSelectedGetAll;
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // read member.getStarFilter()
            ViewModelEnabledGet = (member != null) ? member.getStarFilter() : null;

            updateRegistration(3, ViewModelEnabledGet);

            ViewModelEnabledGetAll = (ViewModelEnabledGet != null) ? ViewModelEnabledGet.get() : false;
            if((dirtyFlags & 0x3cL) != 0) {
                if(ViewModelEnabledGetAll) {
                        dirtyFlags |= 0x80L;
                    }
                else {
                        dirtyFlags |= 0x40L;
                    }
            }
        }
    }

        // the selected state is also needed when either filter is on
        if ((dirtyFlags & 0x280L) != 0) {
                if (member != null) {
                    ViewModelSelectedGet = member.getMemberSelected();
                }
                updateRegistration(2, ViewModelSelectedGet);
                if (ViewModelSelectedGet != null) {
                    ViewModelSelectedGetAll = ViewModelSelectedGet.get();
                }
        }
    if((dirtyFlags & 0x3cL) != 0) {
        ViewModelEnabledAllViewModelSelectedGetAll = ViewModelEnabledGetAll ? ViewModelSelectedGetAll : false;
    }
    if((dirtyFlags & 0x36L) != 0) {
        // The title is visible only when the unread filter and selection are both true. The count
        // text is visible only when the star filter and selection are both true.
        ViewModelSelectedBooleanTrueViewModelCountAll = ViewModelCountAll ? ViewModelSelectedGetAll : false;
    }

        if ((dirtyFlags & 0x34L) != 0) {
            // The container shows only while nothing is selected. A null member or observable
            // counts as not selected, so the container is shown.
            ViewExtensionsKt.setVisible(this.container, ViewModelSelectedBooleanFalse);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            ViewExtensionsKt.setVisible(this.titleText, ViewModelSelectedBooleanTrueViewModelCountAll);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            ViewExtensionsKt.setVisible(this.countText, ViewModelEnabledAllViewModelSelectedGetAll);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Shown when getEmptyState() is true. A null member or observable gives false and
            // hides it.
            ViewExtensionsKt.setVisible(this.refreshLayout, ViewModelUnsettledGetAll);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener never changes after construction, so it is attached only on a full
            // rebind.
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }
}
