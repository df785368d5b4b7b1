/*
 * Builds one TeamMemberListView per team from the loaded group member list, while
 * GroupMemberViewModel holds the picked members. Taps on a team list and taps on the horizontal
 * picked-member strip both end in onMemberSelected. It toggles the member in the view model and
 * copies the result to that team's check box and to the strip. CourseSubscribeViewModel, shared
 * through the activity, carries this screen's output: the saved subscriber list and the navigation
 * actions that finish or leave the screen.
 */
package com.pelnoza.akb48mail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.MailListBinding2;
import com.pelnoza.akb48mail.adapter.MemberSelectionAdapter;
import com.pelnoza.akb48mail.data.ProgressObserverKt;
import com.pelnoza.akb48mail.view.TeamMemberListView;
import com.pelnoza.akb48mail.viewmodel.CourseSubscribeViewModel;
import com.pelnoza.akb48mail.viewmodel.GroupMemberViewModel;
import com.pelnoza.akb48mail.viewmodel.MemberDetailViewModel;
import com.pelnoza.akb48mail.vo.Course;
import com.pelnoza.akb48mail.vo.GroupMemberList;
import com.pelnoza.akb48mail.vo.Member;
import com.pelnoza.akb48mail.vo.SubscribeMemberList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Picks the members of one course, up to the course's limit, team by team. The picked members
 * are listed on top; saving sends them and goes back to the member settings.
 */
public final class GroupMemberListFragment extends BaseFragment implements TeamMemberListView.MemberSelectListener,
        MemberSelectionAdapter.MemberSelectionListener {
    public static final Companion Companion = new Companion();
    private static final String BUNDLE_COURSE = "BUNDLE_COURSE";
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    private MailListBinding2 binding;
    private GroupMemberViewModel viewModel;
    private CourseSubscribeViewModel settingViewModel;
    private MemberSelectionAdapter selectionAdapter;
    /**
     * The team list that shows each member, by member id, so a member removed from the picked list
     * is unchecked in its own team.
     */
    private final HashMap<Integer, TeamMemberListView> teamViews = new HashMap<>();
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_member_list, container, false);
        // This screen's view model is scoped to the fragment. settingViewModel comes from the
        // activity, so it is the same instance other fragments of that activity get.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GroupMemberViewModel.class);
        settingViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(CourseSubscribeViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // Touches must not reach the member settings lying under this screen.
        binding.getRoot().setClickable(true);
        selectionAdapter = new MemberSelectionAdapter();
        selectionAdapter.setListener(this);
        // The picked members scroll sideways in a single row.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(selectionAdapter);
        ProgressObserverKt.observeProgress(this, viewModel);
        observeViewModel();
        Course course = requireArguments().getParcelable(BUNDLE_COURSE);
        // Loads by course id and group id. The results arrive through the observers registered
        // just above.
        viewModel.loadGroupMembers(course.getId(), course.getGroupId());
        return binding.getRoot();
    }

    private void observeViewModel() {
        // Read once here, so every rebuild of the team lists binds against the same course id.
        final Course course = requireArguments().getParcelable(BUNDLE_COURSE);
        viewModel.getGroupMemberList().observe(getViewLifecycleOwner(), new Observer<GroupMemberList>() {
            @Override
            public void onChanged(GroupMemberList groupMemberList) {
                // Each new list replaces every team view and clears the member-to-team map. A null
                // list, or null teams, leaves the screen empty.
                binding.container.removeAllViews();
                teamViews.clear();
                if (groupMemberList == null || groupMemberList.getTeamMembers() == null) {
                    return;
                }
                for (GroupMemberList.TeamMember teamMember : groupMemberList.getTeamMembers()) {
                    TeamMemberListView teamView = new TeamMemberListView(requireContext());
                    for (GroupMemberList.Subscriber subscriber : teamMember.getSubscribers()) {
                        // A member listed under two teams maps to the team added last, because put
                        // overwrites.
                        teamViews.put(subscriber.getMember().getId(), teamView);
                    }
                    // The listener is set first: binding reports the members already received
                    // through this course as picked.
                    teamView.setListViewListener(GroupMemberListFragment.this);
                    teamView.bindTeamMembers(teamMember, course.getId());
                    binding.container.addView(teamView);
                }
            }
        });
        viewModel.getSubscribeMemberList().observe(getViewLifecycleOwner(), new Observer<SubscribeMemberList>() {
            @Override
            public void onChanged(SubscribeMemberList subscribeMemberList) {
                if (subscribeMemberList == null) {
                    return;
                }
                // The member settings under this screen take the new list while the action is
                // still SUBSCRIBE_MEMBER_SETTING, then this screen closes.
                settingViewModel.getSubscribeMemberList().setValue(subscribeMemberList);
                settingViewModel.getNavigationEvent().setValue(CourseSubscribeViewModel.Action.RECEIVE_MEMBER_SETTING_FINISH);
            }
        });
        viewModel.getEvents().observe(getViewLifecycleOwner(), new Observer<GroupMemberViewModel.GroupMemberEvent>() {
            @Override
            public void onChanged(GroupMemberViewModel.GroupMemberEvent event) {
                // Only a cancelled load leaves the screen. Other events are ignored here.
                if (event == GroupMemberViewModel.GroupMemberEvent.LOAD_GROUP_MEMBER_LIST_CANCELED) {
                    settingViewModel.getNavigationEvent().setValue(CourseSubscribeViewModel.Action.BACK);
                }
            }
        });
    }

    /**
     * Sends the picked members of the course.
     */
    public final void saveMembers() {
        viewModel.loadSubscribeMembers();
    }

    @Override
    public void onMemberSelected(TeamMemberListView view, Member member) {
        // Comparing the state before and after the toggle catches one the view model did not
        // apply. In that case neither the check box nor the strip changes.
        boolean wasSelected = viewModel.getSelectedMembers().contains(member);
        viewModel.toggleMemberSelection(member);
        boolean selected = viewModel.getSelectedMembers().contains(member);
        if (selected != wasSelected) {
            // The check box is updated only in the team view passed in, which is the tapped list
            // or the one mapped to the member.
            view.setMemberSelected(member, selected);
            updateSelectedMembers();
        }
    }

    @Override
    public void onMemberSelected(Member member) {
        // A tap on a picked member removes it.
        TeamMemberListView teamView = teamViews.get(member.getId());
        // A member with no mapped team view, for example after a reload that no longer lists it,
        // is left unchanged.
        if (teamView != null) {
            onMemberSelected(teamView, member);
        }
    }

    private void updateSelectedMembers() {
        // The strip is rebuilt from the whole selection each time, in the order the view model
        // returns it.
        List<MemberDetailViewModel> items = new ArrayList<>();
        for (Member member : viewModel.getSelectedMembers()) {
            items.add(new MemberDetailViewModel(member, MemberDetailViewModel.MemberDisplayType.SUBSCRIBE_MEMBER_LIST));
        }
        selectionAdapter.setItems(items);
        // Marks every binding expression dirty, so values bound to the view model are read again
        // on the next rebind.
        binding.invalidateAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The course travels in the arguments under BUNDLE_COURSE.
         */
        public final GroupMemberListFragment newInstance(Course course) {
            // Fragment arguments survive recreation, so onCreateView can read the course again
            // after the system rebuilds the fragment.
            Bundle bundle = new Bundle();
            bundle.putParcelable(BUNDLE_COURSE, course);
            GroupMemberListFragment fragment = new GroupMemberListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
