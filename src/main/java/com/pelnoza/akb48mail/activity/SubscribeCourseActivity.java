/*
 * Hosts one fragment at a time in fragment_container and switches it whenever
 * CourseSubscribeViewModel posts a navigation Action. onCreate wires the close and done buttons,
 * keeps the toolbar in step with the back stack and observes the actions. On a fresh start only,
 * it shows the first screen chosen by the intent's extra. onAction maps each action through
 * SubscribeCourseActionSwitchMap to a case number, then replaces, adds or pops fragments.
 * showFragment and the back-stack listener both end in updateToolbar, which derives the title and
 * the done button's visibility from the fragment on top.
 */
package com.pelnoza.akb48mail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.ToolbarLayoutBinding;
import com.pelnoza.akb48mail.fragment.BillingFragment;
import com.pelnoza.akb48mail.fragment.GroupMemberListFragment;
import com.pelnoza.akb48mail.fragment.SubscribeCourseListFragment;
import com.pelnoza.akb48mail.fragment.SubscribeMemberSettingFragment;
import com.pelnoza.akb48mail.viewmodel.CourseSubscribeViewModel;
import com.pelnoza.akb48mail.vo.Course;

import javax.inject.Inject;

/**
 * Course list, purchase and receiving-member settings in one screen. The fragment shown follows
 * CourseSubscribeViewModel's actions.
 */
public final class SubscribeCourseActivity extends BaseActivity {
    /**
     * The single Launcher instance, so callers write
     * SubscribeCourseActivity.Companion.createIntent.
     */
    public static final Launcher Companion = new Launcher();
    private static final String EXTRA_MEMBER_SETTING = "EXTRA_MEMBER_SETTING";
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    private CourseSubscribeViewModel viewModel;
    private ToolbarLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscribe_course);
        binding.setLifecycleOwner(this);
        // Scoped to this activity, so every lookup through this activity's provider for the same
        // class returns this one instance.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CourseSubscribeViewModel.class);
        // Close does not finish directly. It posts FINISH, so it goes through the same onAction
        // handling as the actions the fragments post.
        binding.closeButton.setOnClickListener(v -> viewModel.getNavigationEvent().setValue(CourseSubscribeViewModel.Action.FINISH));
        // The done button shows only over the member picker, which then saves its members.
        binding.doneButton.setOnClickListener(v -> {
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (current instanceof GroupMemberListFragment) {
                ((GroupMemberListFragment) current).saveMembers();
            }
        });
        // A pop from the back button changes the top fragment without going through showFragment,
        // so this listener keeps the title and the done button up to date then.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateToolbar);
        viewModel.getNavigationEvent().observe(this, new Observer<CourseSubscribeViewModel.Action>() {
            @Override
            public void onChanged(CourseSubscribeViewModel.Action action) {
                // Null values are skipped, so setting the event to null triggers nothing.
                if (action != null) {
                    onAction(action);
                }
            }
        });
        // Skipped on recreation, because the fragment manager restores the fragment that was
        // showing.
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra(EXTRA_MEMBER_SETTING, false)) {
                // The first screen is not put on the back stack, so a later pop with an empty
                // stack finishes the activity instead.
                showFragment(SubscribeMemberSettingFragment.Companion.newInstance(getGroupId()), false);
            } else {
                showFragment(SubscribeCourseListFragment.Companion.newInstance(getGroupId()), false);
            }
        }
    }

    private void onAction(CourseSubscribeViewModel.Action action) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The case numbers come from SubscribeCourseActionSwitchMap.actionOrdinals, indexed by the
        // action's ordinal, not from the enum constants themselves. Any number outside 1 to 8
        // falls to default and does nothing.
        switch (SubscribeCourseActionSwitchMap.actionOrdinals[action.ordinal()]) {
            case 1:
            case 2:
                // The course list and, in case 3, the purchase screen are pushed onto the back
                // stack, so back returns to whatever was shown before.
                showFragment(SubscribeCourseListFragment.Companion.newInstance(getGroupId()), true);
                break;
            case 3:
                showFragment(BillingFragment.Companion.create(), true);
                break;
            case 4:
                // After a purchase the members of the new course are chosen.
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                showFragment(SubscribeMemberSettingFragment.Companion.newInstance(getGroupId()), false);
                break;
            case 5: {
                // Added over the member settings, so they keep observing and take the new members.
                Course course = viewModel.getSelectedCourse();
                // With no selected course, nothing opens.
                if (course != null) {
                    fragmentManager.beginTransaction()
                            .add(R.id.fragment_container, GroupMemberListFragment.Companion.newInstance(course))
                            .addToBackStack(null)
                            .commit();
                }
                break;
            }
            case 6:
            case 7:
                // Cases 6 and 7 act as back: they pop the top screen when any entry exists.
                // Otherwise they close the activity, since the first screen has no entry.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    finish();
                }
                break;
            case 8:
                finish();
                break;
            default:
                break;
        }
    }

    private int getGroupId() {
        // Parsed from the group_id string resource on each call. A value that is not a decimal int
        // throws NumberFormatException.
        return Integer.parseInt(getString(R.string.group_id));
    }

    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
        // Runs the commit now, so updateToolbar below already sees the new fragment in the
        // container.
        getSupportFragmentManager().executePendingTransactions();
        updateToolbar();
    }

    private void updateToolbar() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        int title;
        if (current instanceof SubscribeCourseListFragment) {
            title = R.string.subscribe_course_list_title;
        } else if (current instanceof BillingFragment) {
            title = R.string.drawer_course_setting;
        } else if (current instanceof GroupMemberListFragment) {
            title = R.string.subscribe_member_setting_change;
        } else {
            // Anything else, including the member settings or an empty container, gets the member
            // settings title.
            title = R.string.drawer_member_setting;
        }
        binding.title.setText(title);
        binding.doneButton.setVisibility(current instanceof GroupMemberListFragment ? View.VISIBLE : View.GONE);
    }

    public static final class Launcher {
        /**
         * Private, so Companion is the only instance.
         */
        private Launcher() {
        }

        /**
         * Opens the member settings when isMemberSetting is true, otherwise the course list.
         */
        public final Intent createIntent(Activity activity, boolean isMemberSetting) {
            Intent intent = new Intent(activity, SubscribeCourseActivity.class);
            // onCreate reads this flag only when there is no saved state.
            intent.putExtra(EXTRA_MEMBER_SETTING, isMemberSetting);
            return intent;
        }
    }
}
