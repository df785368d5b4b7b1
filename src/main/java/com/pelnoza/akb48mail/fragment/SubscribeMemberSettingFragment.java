/*
 * Shows the receiving members' subscriptions as ViewPager pages, one per group, and passes the
 * user's course pick on through a view model shared with the host activity. Two view models work
 * together: the member list view model is scoped to this fragment and loads the list, while the
 * setting view model lives in the activity's store and carries navigation events and updated
 * lists. onCreateView inflates the binding, starts the load and registers the observers. Each
 * member list rebuilds the pager adapter, and later setting lists replace its items. A canceled
 * load posts BACK.
 */
package com.pelnoza.akb48mail.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.PagerBaseBinding;
import com.pelnoza.akb48mail.adapter.CoursePagerAdapter;
import com.pelnoza.akb48mail.data.ProgressObserverKt;
import com.pelnoza.akb48mail.util.AutoClearedKt;
import com.pelnoza.akb48mail.util.AutoClearedValue;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.viewmodel.CourseSubscribeViewModel;
import com.pelnoza.akb48mail.viewmodel.SubscribeMemberListViewModel;
import com.pelnoza.akb48mail.vo.Course;
import com.pelnoza.akb48mail.vo.Group;
import com.pelnoza.akb48mail.vo.Member;
import com.pelnoza.akb48mail.vo.ReceivingMember;
import com.pelnoza.akb48mail.vo.SubscribeMemberList;
import com.pelnoza.akb48mail.vo.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class SubscribeMemberSettingFragment extends BaseFragment implements CoursePagerAdapter.OnCourseSelectedListener {
    /**
     * Index 0 is the binding property and index 1 the adapter property; each get and set on the
     * AutoClearedValue delegates passes the matching reference.
     */
    static final kotlin.reflect.KProperty[] $$delegatedProperties;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[2];
        kotlin.jvm.internal.MutablePropertyReference1Impl bindingProperty = new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SubscribeMemberSettingFragment.class), "binding",
                "getBinding()Lcom/pelnoza/akb48mail/activity/databinding/FragmentSubscribeMemberSettingBinding;");
        kotlin.jvm.internal.Reflection.mutableProperty1(bindingProperty);
        properties[0] = bindingProperty;
        kotlin.jvm.internal.MutablePropertyReference1Impl adapterProperty = new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SubscribeMemberSettingFragment.class), "adapter",
                "getAdapter()Lcom/pelnoza/akb48mail/adapter/SubscribeMemberSettingPagerAdapter;");
        kotlin.jvm.internal.Reflection.mutableProperty1(adapterProperty);
        properties[1] = adapterProperty;
        $$delegatedProperties = properties;
    }

    public static final Companion Companion = new Companion(null);
    /**
     * setBinding in onCreateView and setAdapter in the member list observer fill these delegates;
     * getBinding and getAdapter read them back.
     */
    private final AutoClearedValue adapter$delegate;
    private final AutoClearedValue binding$delegate;
    /**
     * Lazy and resolved on first access against this fragment's own store, so the instance belongs
     * to this fragment.
     */
    private final kotlin.Lazy memberListViewModel$delegate;

    @Inject
    public androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;
    private HashMap viewCache;
    /**
     * Lazy and resolved against the host activity's store, so other fragments of that activity
     * that use the same class get the same instance.
     */
    private final kotlin.Lazy settingViewModel$delegate;

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    private final CoursePagerAdapter getAdapter() {
        return (CoursePagerAdapter) this.adapter$delegate.getValue(this, $$delegatedProperties[1]);
    }

    private final PagerBaseBinding getBinding() {
        return (PagerBaseBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final CourseSubscribeViewModel getSettingViewModel() {
        return (CourseSubscribeViewModel) this.settingViewModel$delegate.getValue();
    }

    private final SubscribeMemberListViewModel getMemberListViewModel() {
        return (SubscribeMemberListViewModel) this.memberListViewModel$delegate.getValue();
    }

    private final void setAdapter(CoursePagerAdapter coursePagerAdapter) {
        this.adapter$delegate.setValue(this, $$delegatedProperties[1], coursePagerAdapter);
    }

    private final void setBinding(PagerBaseBinding pagerBaseBinding) {
        this.binding$delegate.setValue(this, $$delegatedProperties[0], pagerBaseBinding);
    }

    /** With several groups, an "all" entry goes in front of the list. */
    private static List<ReceivingMember> addAllEntry(List<ReceivingMember> receivingMembers) {
        // Changes and returns the list it is given, so callers pass a copy. A list of one entry or
        // none comes back as it was. For example, groups [A, B] become [all, A, B], and each
        // group's page index goes up by one.
        if (receivingMembers.size() > 1) {
            ReceivingMember allMember = new ReceivingMember();
            // The entry gets group id 0 and an empty subscriptions list, so a BUNDLE_GROUP_ID of 0
            // lands on this first page.
            allMember.setGroup(new Group(0, "\u3059\u3079\u3066"));
            allMember.setSubscriptions(new ArrayList<>());
            receivingMembers.add(0, allMember);
        }
        return receivingMembers;
    }

    private final void observeViewModels() {
        // Runs on each new member list while the view's lifecycle is active, and builds a fresh
        // adapter each time.
        getMemberListViewModel().getSubscribeMemberList().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<SubscribeMemberList>() {
            @Override
            public final void onChanged(SubscribeMemberList list) {
                if (list == null) {
                    return;
                }
                List<ReceivingMember> receivingMembers = addAllEntry(new ArrayList<>(list.getReceivingMembers()));
                // The first receiving member must exist and carry a non-null subscriptions list,
                // otherwise this throws. The entry added above goes into a copy, not into this list.
                List<Subscription> subscriptions = list.getReceivingMembers().get(0).getSubscriptions();
                if (subscriptions == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                // memberSelected turns true as soon as any member of any subscription has a null
                // id or an id other than -1. For example, members [[-1], [-1, 7]] give true and
                // [[-1]] gives false. The break leaves only the inner loop, and later
                // subscriptions cannot turn the flag back to false.
                Iterator<Subscription> iterator = subscriptions.iterator();
                boolean memberSelected = false;
                while (iterator.hasNext()) {
                    for (Member member : iterator.next().getMembers()) {
                        Integer id = member.getId();
                        if (id == null || id.intValue() != -1) {
                            memberSelected = true;
                            break;
                        }
                    }
                }
                // Written on every list change and overwrites the previous value.
                PreferenceUtil.putBoolean(PreferenceUtil.Key.MEMBER_SELECTED, memberSelected);
                FragmentManager fragmentManager = getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
                // The child fragment manager makes the page fragments belong to this fragment.
                setAdapter(new CoursePagerAdapter(fragmentManager, receivingMembers));
                // Routes course picks from the pages to onCourseSelected.
                getAdapter().setCourseListener(SubscribeMemberSettingFragment.this);
                ViewPager pager = getBinding().pager;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(pager, "binding.pager");
                pager.setAdapter(getAdapter());
                // The screen opens on the page of the group it is handed under BUNDLE_GROUP_ID.
                int groupId = requireArguments().getInt("BUNDLE_GROUP_ID");
                // requireArguments throws if the fragment was made without arguments, and a
                // missing key reads as 0. The first page whose group id matches wins; for [all(0),
                // A(3), B(5)] with groupId 5 the pager opens page 2, and with no match the current
                // item is not changed here.
                for (int i = 0; i < receivingMembers.size(); i++) {
                    Group group = receivingMembers.get(i).getGroup();
                    if (group != null && group.getId() == groupId) {
                        // Passing false jumps to the page without the scroll animation.
                        pager.setCurrentItem(i, false);
                        break;
                    }
                }
            }
        });
        // Acts only while the shared navigation event holds SUBSCRIBE_MEMBER_SETTING, the value
        // onCourseSelected posts. A null list, a list without receiving members, or any other
        // event is ignored.
        getSettingViewModel().getSubscribeMemberList().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<SubscribeMemberList>() {
            @Override
            public final void onChanged(SubscribeMemberList list) {
                if ((list != null ? list.getReceivingMembers() : null) != null
                        && (CourseSubscribeViewModel.Action) getSettingViewModel().getNavigationEvent().getValue()
                                == CourseSubscribeViewModel.Action.SUBSCRIBE_MEMBER_SETTING) {
                    // The pages keep the "all" entry in front, so the page shown stays the same group's.
                    getAdapter().setItems(addAllEntry(new ArrayList<>(list.getReceivingMembers())));
                    // Sets the member list view model's loading flag to true. The Runnable posted
                    // to the main looper sets it back to false 1500 ms later, and each qualifying
                    // list posts its own reset.
                    getMemberListViewModel().getLoadingState().set(true);
                    TextView notifyMessage = getBinding().notifyMessage;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(notifyMessage, "binding.notifyMessage");
                    // Fills the notice from the format string and the setting view model's
                    // change-notify argument.
                    notifyMessage.setText(getString(R.string.subscribe_member_setting_member_change_notify,
                            getSettingViewModel().getChangeNotifyArgument()));
                    // Hide the notice again after a short delay.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            getMemberListViewModel().getLoadingState().set(false);
                        }
                    }, 1500L);
                }
            }
        });
        // Only LOAD_SUBSCRIBE_MEMBER_LIST_CANCELED is handled, by posting BACK on the shared
        // navigation event. Null and every other event are ignored.
        getMemberListViewModel().getEvents().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<SubscribeMemberListViewModel.SubscribeMemberListEvent>() {
            @Override
            public final void onChanged(SubscribeMemberListViewModel.SubscribeMemberListEvent event) {
                if (event != null) {
                    switch (event) {
                        case LOAD_SUBSCRIBE_MEMBER_LIST_CANCELED:
                            getSettingViewModel().getNavigationEvent().setValue(CourseSubscribeViewModel.Action.BACK);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Backs both lazy factory producers. It throws UninitializedPropertyAccessException while
     * viewModelFactory is still null.
     */
    public final androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory() {
        androidx.lifecycle.ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    /**
     * Stores the course before posting the event, so anything reacting to SUBSCRIBE_MEMBER_SETTING
     * finds the selection already set. The same event also opens the gate in the second observer
     * of observeViewModels.
     */
    @Override
    public void onCourseSelected(Course course) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(course, "course");
        getSettingViewModel().setSelectedCourse(course);
        getSettingViewModel().getNavigationEvent().setValue(CourseSubscribeViewModel.Action.SUBSCRIBE_MEMBER_SETTING);
    }

    /**
     * Only builds the lazy holders and delegates. No view model or factory is touched until a
     * getter is first called.
     */
    public SubscribeMemberSettingFragment() {
        final class MemberListFactoryProducer extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelProvider.Factory>
                implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
            MemberListFactoryProducer() {
                super(0);
            }

            @Override
            public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
                return SubscribeMemberSettingFragment.this.getViewModelFactory();
            }
        }
        MemberListFactoryProducer memberListFactoryProducer = new MemberListFactoryProducer();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // FragmentProvider wrapped in OwnerViewModelStoreProvider resolves to this fragment's own
        // ViewModelStore.
        this.memberListViewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SubscribeMemberListViewModel.class), new OwnerViewModelStoreProvider(fragmentProvider), memberListFactoryProducer);
        final class SettingFactoryProducer extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelProvider.Factory>
                implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
            SettingFactoryProducer() {
                super(0);
            }

            @Override
            public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
                return SubscribeMemberSettingFragment.this.getViewModelFactory();
            }
        }
        SettingFactoryProducer settingFactoryProducer = new SettingFactoryProducer();
        // ActivityViewModelStoreProvider scopes this view model to the host activity instead.
        this.settingViewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CourseSubscribeViewModel.class), new ActivityViewModelStoreProvider(this), settingFactoryProducer);
        // Binding and adapter are both held in autoCleared delegates tied to this fragment.
        this.binding$delegate = AutoClearedKt.autoCleared(this);
        this.adapter$delegate = AutoClearedKt.autoCleared(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle signedBundle) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The inflate call does not attach the view to the parent, because the fragment manager
        // adds the returned root to the container itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_member_setting, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…etting, container, false)");
        PagerBaseBinding pagerBaseBinding = (PagerBaseBinding) inflate;
        setBinding(pagerBaseBinding);
        // The getters here are the first use of both lazy view models, so they are created at this
        // point.
        ProgressObserverKt.observeProgress(this, getSettingViewModel(), getMemberListViewModel());
        // Binds the layout to the member list view model, whose loading flag the observers toggle.
        getBinding().setViewModel(getMemberListViewModel());
        // The load starts before the observers register. LiveData still hands its latest value to
        // an observer once it attaches with an active lifecycle.
        getMemberListViewModel().loadSubscribeMemberList();
        observeViewModels();
        getBinding().addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only posts COURSE_ADD_BUTTON_CLICKED on the shared navigation event, and this
                // fragment does not react to it itself.
                getSettingViewModel().getNavigationEvent().setValue(CourseSubscribeViewModel.Action.COURSE_ADD_BUTTON_CLICKED);
            }
        });
        return getBinding().getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Use this factory rather than the bare constructor, because observeViewModels reads the
         * arguments through requireArguments.
         */
        public final SubscribeMemberSettingFragment newInstance(int groupId) {
            Bundle bundle = new Bundle();
            // The group id travels in the arguments under BUNDLE_GROUP_ID; the pager opens on that group's page.
            bundle.putInt("BUNDLE_GROUP_ID", groupId);
            SubscribeMemberSettingFragment fragment = new SubscribeMemberSettingFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
