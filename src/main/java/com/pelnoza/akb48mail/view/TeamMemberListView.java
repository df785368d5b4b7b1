/*
 * Shows one team's subscribers as a selectable list inside an expandable section, with a counter
 * of selected members handed to the section through setHandler. bindTeamMembers builds one view
 * model per subscriber, reuses the adapter across calls and resets the counter to zero. Row clicks
 * arrive through onItemClick and are passed to the MemberSelectListener together with this view.
 * setMemberSelected updates the adapter's check mark and the counter, and needs bindTeamMembers to
 * have created the adapter first, or it throws NullPointerException.
 */
package com.pelnoza.akb48mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.adapter.ItemClickListener;
import com.pelnoza.akb48mail.adapter.MemberListAdapter;
import com.pelnoza.akb48mail.viewmodel.MemberDetailViewModel;
import com.pelnoza.akb48mail.vo.GroupMemberList;
import com.pelnoza.akb48mail.vo.Member;

import java.util.ArrayList;
import java.util.List;

public final class TeamMemberListView extends BaseExpandableMemberListView implements ItemClickListener<Member>, View.OnClickListener {
    private MemberListAdapter adapter;
    /**
     * Number of selections made through setMemberSelected since the last bind. It is set to zero
     * on each bind and is not derived from the rows' initial checked state.
     */
    private final ObservableInt selectedCount = new ObservableInt();
    private TeamMemberListView.MemberSelectListener listViewListener;

    public TeamMemberListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TeamMemberListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamMemberListView(Context context) {
        this(context, null, 0);
    }

    @Override
    public void onItemClick(Member item) {
        // Null items are dropped. The click itself changes no selection; it only reports the
        // member, and the listener decides whether to call setMemberSelected.
        if (item != null) {
            TeamMemberListView.MemberSelectListener listener = this.listViewListener;
            if (listener != null) {
                listener.onMemberSelected(this, item);
            }
        }

    }

    public final void bindTeamMembers(GroupMemberList.TeamMember teamMember, int selectedCourseId) {
        this.getExpandableMemberListView().setSecondText(teamMember.getTeamName());
        MemberListAdapter currentAdapter = this.adapter;
        // Created once with this view as its item click listener and kept for later binds, so
        // rebinding only replaces the items.
        this.adapter = currentAdapter == null ? new MemberListAdapter(this) : currentAdapter;
        ArrayList<MemberDetailViewModel> list = new ArrayList<>();
        this.selectedCount.set(0);
        // The subscriber list and each subscriber's member must be non-null. A gap throws
        // NullPointerException partway through, before the adapter receives the new list, so the
        // old rows stay shown.
        List<GroupMemberList.Subscriber> subscribers = teamMember.getSubscribers();
        if (subscribers == null) {
            throw new NullPointerException();
        }

        for (GroupMemberList.Subscriber subscriber : subscribers) {
            Member subscribedMember = subscriber.getMember();
            if (subscribedMember == null) {
                throw new NullPointerException();
            }

            MemberDetailViewModel member = new MemberDetailViewModel(subscribedMember, MemberDetailViewModel.MemberDisplayType.SUBSCRIBE_MEMBER_SELECT);
            // A subscriber received through another course (-1) cannot be picked here.
            if (subscriber.getCourseId() == -1) {
                member.getSubscribeEnabled().set(true);
            }

            // Checked when already received through the selected course
            member.getCollectionEnabled().set(selectedCourseId == subscriber.getCourseId());
            list.add(member);
        }

        MemberListAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            listAdapter.setItems(list);
        }

        RecyclerView recyclerView = this.getExpandableMemberListView().recyclerView;
        recyclerView.setAdapter(this.adapter);
        this.getExpandableMemberListView().expandButton.setOnClickListener(this);
        // Passes the same counter object on each bind, so later setMemberSelected changes reach
        // the binding without binding again.
        this.getExpandableMemberListView().setHandler(this.selectedCount);
    }

    public final void setMemberSelected(Member member, boolean isSelected) {
        MemberListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            throw new NullPointerException();
        } else {
            listAdapter.setMemberChecked(member, isSelected);
            int count = this.selectedCount.get();
            // Adds one on select and subtracts one on deselect without checking the row's previous
            // state. For example, from 2, selecting gives 3 and deselecting gives 1.
            this.selectedCount.set(isSelected ? count + 1 : count - 1);
        }
    }

    public final TeamMemberListView.MemberSelectListener getListViewListener() {
        return this.listViewListener;
    }

    public final void setListViewListener(TeamMemberListView.MemberSelectListener listener) {
        this.listViewListener = listener;
    }

    public interface MemberSelectListener {
        void onMemberSelected(TeamMemberListView view, Member member);
    }
}
