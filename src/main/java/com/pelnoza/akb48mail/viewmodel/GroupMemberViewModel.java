/*
 * Drives a screen where the user picks members of a group within a course, up to a limit set by
 * the course, and then submits the picks. loadGroupMembers stores the course and group ids as soon
 * as it is called, and stores the limit only when the load succeeds. toggleMemberSelection keeps
 * selectedMembers within that limit and publishes the remaining slots through selectedCount and
 * selectionEnabled. loadSubscribeMembers sends the chosen ids together with the stored ids. Both
 * loads observe repository LiveData, detach once a non-loading status arrives, and report progress
 * through the inherited loading value.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.common.DialogButtonHandler;
import com.pelnoza.akb48mail.repository.ReceiveMemberRepository;
import com.pelnoza.akb48mail.vo.Course;
import com.pelnoza.akb48mail.vo.GroupMemberList;
import com.pelnoza.akb48mail.vo.Member;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.Status;
import com.pelnoza.akb48mail.vo.SubscribeMemberList;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.text.StringsKt;

public final class GroupMemberViewModel extends BaseViewModel {
  private int courseId;

  private int groupId;

  /**
   * Selection limit from the loaded course. It is 0 before any successful load, or when the list
   * or its course is missing, and a limit of 0 refuses every new selection.
   */
  private int maxSelectNumber;

  /**
   * Holds the number of selections still available (limit minus chosen), not the number chosen. A
   * successful load sets it to the full limit.
   */
  private final ObservableInt selectedCount;

  private final ObservableBoolean selectionEnabled;

  /**
   * Members in the order they were picked; their ids are joined in this order for the subscribe
   * request.
   */
  private final ArrayList<Member> selectedMembers;

  private final androidx.lifecycle.MutableLiveData<GroupMemberList> groupMemberList;

  private final androidx.lifecycle.MutableLiveData<SubscribeMemberList> subscribeMemberList;

  private final androidx.lifecycle.MutableLiveData<GroupMemberEvent> events;

  private final ReceiveMemberRepository repository;

  public final androidx.lifecycle.MutableLiveData<GroupMemberEvent> getEvents() {
    return events;
  }

  public final androidx.lifecycle.MutableLiveData<GroupMemberList> getGroupMemberList() {
    return groupMemberList;
  }

  public final ObservableInt getSelectedCount() {
    return selectedCount;
  }

  public final ArrayList<Member> getSelectedMembers() {
    return selectedMembers;
  }

  public final androidx.lifecycle.MutableLiveData<SubscribeMemberList> getSubscribeMemberList() {
    return subscribeMemberList;
  }

  public final ObservableBoolean getSelectionEnabled() {
    return selectionEnabled;
  }

  public final void loadGroupMembers(final int courseId, final int groupId) {
    this.courseId = courseId;
    this.groupId = groupId;
    // Only courseId selects the list here; groupId is kept for loadSubscribeMembers.
    final LiveData<Resource<GroupMemberList>> liveData = repository.loadGroupMemberList(courseId);
    // observeForever is not bound to a lifecycle, so the observer must remove itself once a final
    // status arrives.
    liveData.observeForever(new DialogButtonHandler<Resource<GroupMemberList>>() {
      @Override()
      public void onPositiveClick() {
        // In this handler the positive button emits the cancel event, while the negative button
        // retries the whole load with the same ids.
        GroupMemberViewModel.this.getEvents().setValue(GroupMemberEvent.LOAD_GROUP_MEMBER_LIST_CANCELED);
      }

      @Override()
      public void onNegativeClick() {
        GroupMemberViewModel.this.loadGroupMembers(courseId, groupId);
      }

      @Override()
      public void onChanged(Resource<GroupMemberList> resource) {
        Boolean notLoading = Boolean.FALSE;
        super.onChanged(resource);
        if (resource != null) {
          Status status = resource.getStatus();
          // The table maps SUCCESS to 1, ERROR to 2 and LOADING to 3; any other status maps to 0
          // and falls to default.
          switch (StatusSwitchMap2.$SwitchMap$com$pelnoza$akb48mail$vo$Status[status.ordinal()]) {
            case 1: {
              GroupMemberList data = resource.getData();
              Course course;
              int enableSelectNumber;
              // A course with enableSelectNumber 3 gives maxSelectNumber 3 and selectedCount 3,
              // while missing data or a missing course gives 0.
              if (data != null && (course = data.getCourse()) != null) {
                enableSelectNumber = course.getEnableSelectNumber();
              } else {
                enableSelectNumber = 0;
              }
              GroupMemberViewModel.this.maxSelectNumber = enableSelectNumber;
              // Resets the remaining count to the full limit without clearing selectedMembers, so
              // earlier picks still count in toggleMemberSelection.
              GroupMemberViewModel.this.getSelectedCount().set(GroupMemberViewModel.this.maxSelectNumber);
              GroupMemberViewModel.this.getGroupMemberList().setValue(data);
              GroupMemberViewModel.this.getLoading().postValue(notLoading);
              break;
            }
            case 2:
              GroupMemberViewModel.this.getLoading().postValue(notLoading);
              break;
            case 3:
              GroupMemberViewModel.this.getLoading().postValue(Boolean.TRUE);
              // LOADING returns before removeObserver, so the observer stays attached for the next
              // status.
              return;
            default:
              break;
          }
        }
        // Reached on SUCCESS, ERROR, a null resource or an unmapped status.
        liveData.removeObserver(this);
      }
    });
  }

  public final void loadSubscribeMembers() {
    // Ids 3 and 7 build "3,7,", which the trim below turns into "3,7".
    StringBuilder memberIds = new StringBuilder();
    for (Member member : selectedMembers) {
      memberIds.append(member.getId());
      memberIds.append(",");
    }
    // drop the trailing separator
    if (!StringsKt.isBlank(memberIds)) {
      // The blank check keeps deleteCharAt from running on an empty builder, which would throw; an
      // empty selection sends "".
      memberIds.deleteCharAt(memberIds.length() - 1);
    }
    // Uses the ids stored by the last loadGroupMembers call, which are 0 if it was never called.
    final LiveData<Resource<SubscribeMemberList>> liveData = repository.subscribeMembers(courseId, groupId, memberIds.toString());
    liveData.observeForever(new DialogButtonHandler<Resource<SubscribeMemberList>>() {
      @Override()
      public void onChanged(Resource<SubscribeMemberList> resource) {
        Boolean notLoading = Boolean.FALSE;
        super.onChanged(resource);
        if (resource != null) {
          Status status = resource.getStatus();
          switch (StatusSwitchMap2.$SwitchMap$com$pelnoza$akb48mail$vo$Status$[status.ordinal()]) {
            case 1:
              GroupMemberViewModel.this.getLoading().postValue(notLoading);
              // Only SUCCESS publishes the response; ERROR just clears loading.
              GroupMemberViewModel.this.getSubscribeMemberList().setValue(resource.getData());
              break;
            case 2:
              GroupMemberViewModel.this.getLoading().postValue(notLoading);
              break;
            case 3:
              GroupMemberViewModel.this.getLoading().postValue(Boolean.TRUE);
              return;
            default:
              break;
          }
        }
        liveData.removeObserver(this);
      }

      @Override()
      public void onPositiveClick() {
      }

      @Override()
      public void onNegativeClick() {
        GroupMemberViewModel.this.loadSubscribeMembers();
      }
    });
  }

  /**
   * Returns true only when the member was added; both a refusal and a removal return false.
   */
  public final boolean toggleMemberSelection(final Member selectedMember) {
    // contains relies on Member equality to recognise an already chosen member.
    boolean notSelected = !selectedMembers.contains(selectedMember);
    // no room left for another member
    if (notSelected && maxSelectNumber < selectedMembers.size() + 1) {
      // A refusal still refreshes both observables. For example, with a limit of 3 and 3 chosen, a
      // new member gives 3 < 4, so nothing is added, the count is 0 and selection is disabled.
      selectionEnabled.set(maxSelectNumber - selectedMembers.size() > 0);
      selectedCount.set(maxSelectNumber - selectedMembers.size());
      return false;
    }
    if (notSelected) {
      // With a limit of 3 and 2 chosen, adding one gives size 3, count 0 and selectionEnabled
      // false.
      selectedMembers.add(selectedMember);
      selectionEnabled.set(maxSelectNumber - selectedMembers.size() > 0);
      selectedCount.set(maxSelectNumber - selectedMembers.size());
      return true;
    }
    selectedMembers.remove(selectedMember);
    selectionEnabled.set(maxSelectNumber - selectedMembers.size() > 0);
    selectedCount.set(maxSelectNumber - selectedMembers.size());
    return false;
  }

  /**
   * The single event here, posted from the positive button of the group list load handler.
   */
  public enum GroupMemberEvent {
    LOAD_GROUP_MEMBER_LIST_CANCELED,
  }

  @Inject()
  public GroupMemberViewModel(final ReceiveMemberRepository repository) {
    super();
    this.repository = repository;
    // The count starts at 0 and selection starts enabled until a load sets the limit.
    selectedCount = new ObservableInt(0);
    selectionEnabled = new ObservableBoolean(true);
    selectedMembers = new ArrayList<>();
    groupMemberList = new androidx.lifecycle.MutableLiveData<>();
    subscribeMemberList = new androidx.lifecycle.MutableLiveData<>();
    events = new androidx.lifecycle.MutableLiveData<>();
  }
}
