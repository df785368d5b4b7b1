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
     * Property descriptors for the autoCleared delegates. Index 0 is binding and index 1 is
     * adapter, and the getters and setters below rely on that order.
     */
    static final f.c0.g_2[] $$delegatedProperties;

    static {
        f.c0.g_2[] properties = new f.c0.g_2[2];
        f.y.d.n bindingProperty = new f.y.d.n(f.y.d.t.b(SubscribeMemberSettingFragment.class), "binding",
                "getBinding()Lcom/pelnoza/akb48mail/activity/databinding/FragmentSubscribeMemberSettingBinding;");
        f.y.d.t.c(bindingProperty);
        properties[0] = bindingProperty;
        f.y.d.n adapterProperty = new f.y.d.n(f.y.d.t.b(SubscribeMemberSettingFragment.class), "adapter",
                "getAdapter()Lcom/pelnoza/akb48mail/adapter/SubscribeMemberSettingPagerAdapter;");
        f.y.d.t.c(adapterProperty);
        properties[1] = adapterProperty;
        $$delegatedProperties = properties;
    }

    public static final Companion Companion = new Companion(null);
    private final AutoClearedValue adapter$delegate;
    private final AutoClearedValue binding$delegate;
    /**
     * Resolved on first getValue, not at construction. It is scoped to this fragment's own
     * ViewModelStore.
     */
    private final f.f_2 memberListViewModel$delegate;

    @Inject
    public androidx.lifecycle.h0.b viewModelFactory;
    private HashMap viewCache;
    /**
     * Resolved on first getValue from the activity's ViewModelStore, so the same instance is
     * shared with other fragments of that activity.
     */
    private final f.f_2 settingViewModel$delegate;

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    private final CoursePagerAdapter getAdapter() {
        return (CoursePagerAdapter) this.adapter$delegate.b(this, $$delegatedProperties[1]);
    }

    private final PagerBaseBinding getBinding() {
        return (PagerBaseBinding) this.binding$delegate.b(this, $$delegatedProperties[0]);
    }

    private final CourseSubscribeViewModel getSettingViewModel() {
        return (CourseSubscribeViewModel) this.settingViewModel$delegate.getValue();
    }

    private final SubscribeMemberListViewModel getMemberListViewModel() {
        return (SubscribeMemberListViewModel) this.memberListViewModel$delegate.getValue();
    }

    private final void setAdapter(CoursePagerAdapter coursePagerAdapter) {
        this.adapter$delegate.a(this, $$delegatedProperties[1], coursePagerAdapter);
    }

    private final void setBinding(PagerBaseBinding pagerBaseBinding) {
        this.binding$delegate.a(this, $$delegatedProperties[0], pagerBaseBinding);
    }

    private final void observeViewModels() {
        getMemberListViewModel().getSubscribeMemberList().p(e0(), new androidx.lifecycle.x<SubscribeMemberList>() {
            @Override
            public final void d(SubscribeMemberList list) {
                if (list == null) {
                    return;
                }
                // With several groups, an "all" entry goes in front of the list.
                if (list.getReceivingMembers().size() > 1) {
                    ReceivingMember allMember = new ReceivingMember(null, null, 3, null);
                    allMember.setGroup(new Group(0, "\u3059\u3079\u3066"));
                    allMember.setSubscriptions(new ArrayList<>());
                    list.getReceivingMembers().add(0, allMember);
                }
                // The first receiving member must exist and carry a non-null subscriptions list,
                // otherwise this throws. When the entry above was inserted, its list is empty and
                // memberSelected stays false.
                List<Subscription> subscriptions = list.getReceivingMembers().get(0).getSubscriptions();
                if (subscriptions == null) {
                    f.y.d.k.g();
                    throw null;
                }
                Iterator<Subscription> iterator = subscriptions.iterator();
                boolean memberSelected = false;
                // memberSelected becomes true when any member id is null or differs from -1. The
                // break leaves only the inner loop, so later subscriptions are still walked but
                // cannot reset the flag.
                while (iterator.hasNext()) {
                    for (Member member : iterator.next().getMembers()) {
                        Integer id = member.getId();
                        if (id == null || id.intValue() != -1) {
                            memberSelected = true;
                            break;
                        }
                    }
                }
                PreferenceUtil.putBoolean(PreferenceUtil.Key.MEMBER_SELECTED, memberSelected);
                FragmentManager fragmentManager = getChildFragmentManager();
                f.y.d.k.b(fragmentManager, "childFragmentManager");
                List<ReceivingMember> receivingMembers = list.getReceivingMembers();
                // A fresh adapter is built on every emission, replacing the previous one and its
                // listener.
                setAdapter(new CoursePagerAdapter(fragmentManager, receivingMembers));
                getAdapter().setOnCourseSelectedListener(SubscribeMemberSettingFragment.this);
                ViewPager pager = getBinding().pager;
                f.y.d.k.b(pager, "binding.pager");
                pager.setAdapter(getAdapter());
                ViewPager currentPager = getBinding().pager;
                ViewGroup pagerGroup = getBinding().pager;
                f.y.d.k.b(pagerGroup, "binding.pager");
                // Target page is childCount * 1000 / 2. For example, 3 children give page 1500 and
                // 0 children give page 0.
                currentPager.L(pagerGroup.getChildCount() * 1000 / 2, false);
            }
        });
        getSettingViewModel().getSubscribeMemberList().p(e0(), new androidx.lifecycle.x<SubscribeMemberList>() {
            @Override
            public final void d(SubscribeMemberList list) {
                // Acts only while the navigation event still holds SUBSCRIBE_MEMBER_SETTING, the
                // value onCourseSelected sets. Emissions under any other action leave the pager
                // untouched.
                if ((list != null ? list.getReceivingMembers() : null) != null
                        && (CourseSubscribeViewModel.Action) getSettingViewModel().getNavigationEvent().k()
                                == CourseSubscribeViewModel.Action.SUBSCRIBE_MEMBER_SETTING) {
                    getAdapter().setReceivingMembers(list.getReceivingMembers());
                    getMemberListViewModel().getShowNotifyMessage().n(true);
                    // The text takes the notify argument from the shared setting view model, so it
                    // reflects the change made elsewhere in the activity.
                    TextView notifyMessage = getBinding().notifyMessage;
                    f.y.d.k.b(notifyMessage, "binding.notifyMessage");
                    notifyMessage.setText(a0(R.string.subscribe_member_setting_member_change_notify,
                            getSettingViewModel().getChangeNotifyArgument()));
                    // Hide the notice again after a short delay.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            getMemberListViewModel().getShowNotifyMessage().n(false);
                        }
                    }, 1500L);
                }
            }
        });
        getMemberListViewModel().getEvents().p(e0(), new androidx.lifecycle.x<SubscribeMemberListViewModel.Event>() {
            @Override
            public final void d(SubscribeMemberListViewModel.Event event) {
                if (event != null) {
                    switch (event) {
                        // A cancelled member-list load sends the whole flow back through the
                        // shared navigation event.
                        case LOAD_SUBSCRIBE_MEMBER_LIST_CANCELED:
                            getSettingViewModel().getNavigationEvent().y(CourseSubscribeViewModel.Action.BACK);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Throws if injection has not happened yet. Both view-model delegates call this lazily, so the
     * field must be set before either view model is first read.
     */
    public final androidx.lifecycle.h0.b getViewModelFactory() {
        androidx.lifecycle.h0.b factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        f.y.d.k.l("viewModelFactory");
        throw null;
    }

    @Override
    public void onCourseSelected(Course course) {
        // A null course is rejected here before it reaches the shared view model.
        f.y.d.k.c(course, "course");
        getSettingViewModel().setSelectedCourse(course);
        getSettingViewModel().getNavigationEvent().y(CourseSubscribeViewModel.Action.SUBSCRIBE_MEMBER_SETTING);
    }

    public SubscribeMemberSettingFragment() {
        final class MemberListFactoryProducer extends f.y.d.l<androidx.lifecycle.h0.b>
                implements f.y.c.a<androidx.lifecycle.h0.b> {
            MemberListFactoryProducer() {
                super(0);
            }

            @Override
            public final androidx.lifecycle.h0.b invoke() {
                return SubscribeMemberSettingFragment.this.getViewModelFactory();
            }
        }
        MemberListFactoryProducer memberListFactoryProducer = new MemberListFactoryProducer();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.memberListViewModel$delegate = androidx.fragment.app.a0.a(this, f.y.d.t.b(SubscribeMemberListViewModel.class), new OwnerViewModelStoreProvider(fragmentProvider), memberListFactoryProducer);
        final class SettingFactoryProducer extends f.y.d.l<androidx.lifecycle.h0.b>
                implements f.y.c.a<androidx.lifecycle.h0.b> {
            SettingFactoryProducer() {
                super(0);
            }

            @Override
            public final androidx.lifecycle.h0.b invoke() {
                return SubscribeMemberSettingFragment.this.getViewModelFactory();
            }
        }
        SettingFactoryProducer settingFactoryProducer = new SettingFactoryProducer();
        this.settingViewModel$delegate = androidx.fragment.app.a0.a(this, f.y.d.t.b(CourseSubscribeViewModel.class), new ActivityViewModelStoreProvider(this), settingFactoryProducer);
        // Binding and adapter are held through autoCleared delegates instead of plain fields.
        this.binding$delegate = AutoClearedKt.autoCleared(this);
        this.adapter$delegate = AutoClearedKt.autoCleared(this);
    }

    @Override
    public void H0() {
        super.H0();
        clearViewCache();
    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup viewGroup, Bundle signedBundle) {
        f.y.d.k.c(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_member_setting, viewGroup, false);
        f.y.d.k.b(inflate, "DataBindingUtil.inflate(…etting, container, false)");
        PagerBaseBinding pagerBaseBinding = (PagerBaseBinding) inflate;
        // The binding must be set before observeViewModels, because every observer reads
        // getBinding. The adapter is set only when the first member list arrives, so the other
        // observers assume that has happened.
        setBinding(pagerBaseBinding);
        ProgressObserverKt.observeProgress(this, getSettingViewModel(), getMemberListViewModel());
        getBinding().setViewModel(getMemberListViewModel());
        // Loading starts before the observers are attached in the next line.
        getMemberListViewModel().loadSubscribeMemberList();
        observeViewModels();
        getBinding().addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getSettingViewModel().getNavigationEvent().y(CourseSubscribeViewModel.Action.COURSE_ADD_BUTTON_CLICKED);
            }
        });
        return getBinding().I();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f.y.d.g_2 marker) {
            this();
        }

        public final SubscribeMemberSettingFragment newInstance(int groupId) {
            Bundle bundle = new Bundle();
            // The group id travels in the arguments under BUNDLE_GROUP_ID.
            bundle.putInt("BUNDLE_GROUP_ID", groupId);
            SubscribeMemberSettingFragment fragment = new SubscribeMemberSettingFragment();
            fragment.H1(bundle);
            return fragment;
        }
    }

}
