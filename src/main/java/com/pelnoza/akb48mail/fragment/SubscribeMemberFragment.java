/*
 * Shows one receiving group's courses as a stack of SubscriptionListView rows and passes course
 * clicks on to a listener the host sets. The group arrives as a parcelable argument. onCreateView
 * creates a fragment-scoped ReceivingMemberViewModel, subscribes to its available courses and its
 * unavailable course names, and then hands it the receiving member. Each new course list rebuilds
 * the container from scratch, and the unavailable names go into a single text view. The nested
 * Companion builds instances with that argument already set.
 */
package com.pelnoza.akb48mail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pelnoza.akb48mail.activity.binding.SubscribeMemberSettingItemBinding;
import com.pelnoza.akb48mail.view.SubscriptionListView;
import com.pelnoza.akb48mail.viewmodel.ReceivingMemberViewModel;
import com.pelnoza.akb48mail.vo.Course;
import com.pelnoza.akb48mail.vo.ReceivingMember;
import com.pelnoza.akb48mail.vo.Subscription;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * One page of the member settings: the courses of one receiving group, each with its members.
 */
public final class SubscribeMemberFragment extends BaseFragment implements SubscriptionListView.CourseClickListener {
    public static final Companion Companion = new Companion();
    /**
     * Argument key for the ReceivingMember parcelable: newInstance writes it and onCreateView
     * reads it back.
     */
    private static final String BUNDLE_RECEIVING_MEMBER = "BUNDLE_RECEIVING_MEMBER";
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    private SubscribeMemberSettingItemBinding binding;
    private ReceivingMemberViewModel viewModel;
    /**
     * Set by the host through setOnCourseClickListener, and null until then.
     */
    private OnCourseClickListener onCourseClickListener;
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SubscribeMemberSettingItemBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so each page of the member settings has its own view model
        // instance.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ReceivingMemberViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // Fragments built by Companion.newInstance always carry this argument.
        final ReceivingMember receivingMember = requireArguments().getParcelable(BUNDLE_RECEIVING_MEMBER);
        // Null when the member has no group, and then every row is given a null group name.
        final String groupName = receivingMember.getGroup() != null ? receivingMember.getGroup().getName() : null;
        viewModel.getAvailableCourses().observe(getViewLifecycleOwner(), new Observer<List<Subscription>>() {
            @Override
            public void onChanged(List<Subscription> subscriptions) {
                // Clearing the container first makes each update replace the rows instead of
                // appending to them.
                binding.container.removeAllViews();
                // A group without purchased courses shows one empty entry.
                if (subscriptions.isEmpty()) {
                    SubscriptionListView listView = new SubscriptionListView(requireContext());
                    listView.setEmpty(groupName);
                    binding.container.addView(listView);
                    return;
                }
                for (Subscription subscription : subscriptions) {
                    SubscriptionListView listView = new SubscriptionListView(requireContext());
                    // Every row gets the same group name and this fragment as its listener, so a
                    // course click from any row comes back through onCourseClick.
                    listView.bindSubscription(subscription, groupName);
                    listView.setListViewListener(SubscribeMemberFragment.this);
                    binding.container.addView(listView);
                }
            }
        });
        viewModel.getUnavailableCourseNames().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> names) {
                // Each unavailable course name goes on its own line, and an empty list leaves the
                // text empty.
                binding.nameView.setText(TextUtils.join("\n", names));
            }
        });
        viewModel.setReceivingMember(receivingMember);
        return binding.getRoot();
    }

    @Override
    public void onCourseClick(Course course) {
        // Clicks before a listener is set are dropped.
        if (onCourseClickListener != null) {
            onCourseClickListener.onCourseSelected(course);
        }
    }

    public final void setOnCourseClickListener(OnCourseClickListener listener) {
        this.onCourseClickListener = listener;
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

    public interface OnCourseClickListener {
        void onCourseSelected(Course course);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The receiving group travels in the arguments under BUNDLE_RECEIVING_MEMBER.
         */
        public final SubscribeMemberFragment newInstance(ReceivingMember receivingMember) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BUNDLE_RECEIVING_MEMBER, receivingMember);
            SubscribeMemberFragment fragment = new SubscribeMemberFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
