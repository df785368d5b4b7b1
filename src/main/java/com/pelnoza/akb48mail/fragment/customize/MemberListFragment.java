/*
 * Shows the customized members in a vertical list and opens a member's screen when one is tapped.
 * The constructor sets up a lazily created CustomizedMemberViewModel, built by the injected
 * factory and kept in this fragment's own ViewModelStore, plus two auto-cleared slots for the
 * binding and the adapter. onCreateView inflates the layout into the binding slot. onViewCreated
 * then starts observing the member resource and installs the adapter, and only successful results
 * reach the list. The factory has to be injected before the view model is first read, or
 * getViewModelFactory throws.
 */
package com.pelnoza.akb48mail.fragment.customize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.RecyclerBinding;
import com.pelnoza.akb48mail.adapter.customized.CustomizedMemberAdapter;
import com.pelnoza.akb48mail.fragment.BaseFragment;
import com.pelnoza.akb48mail.util.AutoClearedKt;
import com.pelnoza.akb48mail.util.AutoClearedValue;
import com.pelnoza.akb48mail.viewmodel.customize.CustomizedMemberViewModel;
import com.pelnoza.akb48mail.vo.CustomizedMember;
import com.pelnoza.akb48mail.vo.CustomizedMemberList;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.Status;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import javax.inject.Inject;

public final class MemberListFragment extends BaseFragment {
    /**
     * Index 0 is the binding property and index 1 is the adapter property; each getter and setter
     * below passes the matching reference to its delegate.
     */
    static final KProperty[] propertyDelegates;

    /**
     * Created on the first getValue call, not in the constructor, so the injected factory only
     * needs to be present by then.
     */
    private final Lazy viewModel;

    /**
     * Written by MemberListFragmentMembersInjector after construction and null until that runs.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private final AutoClearedValue bindingDelegate;

    private final AutoClearedValue adapterDelegate;
    private HashMap viewCache;

    // Property references used by the auto-cleared binding and adapter delegates.
    static {
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl bindingProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MemberListFragment.class), "binding", "getBinding()Lcom/pelnoza/akb48mail/activity/databinding/FragmentMemberListBinding;");
        Reflection.mutableProperty1(bindingProperty);
        properties[0] = bindingProperty;
        MutablePropertyReference1Impl adapterProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MemberListFragment.class), "adapter", "getAdapter()Lcom/pelnoza/akb48mail/adapter/customize/MemberListAdapter;");
        Reflection.mutableProperty1(adapterProperty);
        properties[1] = adapterProperty;
        propertyDelegates = properties;
        new MemberListFragment.Companion(null);
    }

    public MemberListFragment() {
        super();
        // Defers the factory lookup: the field is read only when the lazy view model is first
        // built, which lets field injection happen after the constructor.
        final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                return MemberListFragment.this.getViewModelFactory();
            }
        }
        final ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider();
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store producer wraps a FragmentProvider for this fragment, so the view model lives
        // in this fragment's own ViewModelStore.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CustomizedMemberViewModel.class), new ViewModelStoreProvider(fragmentProvider), factoryProvider);
        this.bindingDelegate = AutoClearedKt.autoCleared(this);
        this.adapterDelegate = AutoClearedKt.autoCleared(this);
    }

    /**
     * Static accessor that lets the anonymous observer in observeMembers reach the private
     * getAdapter.
     */
    public static final CustomizedMemberAdapter access$getAdapter$p(MemberListFragment fragment) {
        return fragment.getAdapter();
    }

    private final CustomizedMemberAdapter getAdapter() {
        return (CustomizedMemberAdapter) this.adapterDelegate.getValue(this, propertyDelegates[1]);
    }

    private final RecyclerBinding getBinding() {
        return (RecyclerBinding) this.bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    private final CustomizedMemberViewModel getViewModel() {
        return (CustomizedMemberViewModel) this.viewModel.getValue();
    }

    private final void observeMembers() {
        // Uses the view lifecycle owner, so the observer is dropped when the view is destroyed and
        // registered again with each new view. The adapter is read from its slot only when a value
        // is delivered, not captured here.
        this.getViewModel().getCustomizedMembers().observe(this.getViewLifecycleOwner(), new Observer<Resource<CustomizedMemberList>>() {

            @Override
            public void onChanged(Resource<CustomizedMemberList> resource) {
                // Only SUCCESS updates the list; every other status leaves the list that is
                // currently shown.
                Status status = resource.getStatus();
                switch (status) {
                    case SUCCESS: {
                        ListAdapter adapter = MemberListFragment.access$getAdapter$p(MemberListFragment.this);
                        CustomizedMemberList data = resource.getData();
                        // A success with no data submits null, which ListAdapter shows as an empty
                        // list.
                        adapter.submitList(data != null ? data.getCustomizedMembers() : null);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    private final void setAdapter(CustomizedMemberAdapter customizedmemberadapter) {
        this.adapterDelegate.setValue(this, propertyDelegates[1], customizedmemberadapter);
    }

    private final void setBinding(RecyclerBinding recyclerbinding) {
        this.bindingDelegate.setValue(this, propertyDelegates[0], recyclerbinding);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(layoutinflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutinflater, R.layout.fragment_member_list, container, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(…          false\n        )");
        // The binding has to be stored first, because the root is then read back through the slot.
        this.setBinding((RecyclerBinding) binding);
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // The base teardown runs first, then the view cache is emptied.
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(v, "view");
        // Data-binding updates follow the view's lifecycle rather than the fragment's, so they
        // stop when the view goes away.
        this.getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
        this.observeMembers();

        // Click callback for the adapter: it turns the tapped member into a showMember navigation
        // action and runs it on this fragment's NavController.
        final class MemberClickHandler extends Lambda<Unit> implements Function1<CustomizedMember, Unit> {

            MemberClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(CustomizedMember customizedmember) {
                this.navigate(customizedmember);
                return Unit.INSTANCE;
            }

            public final void navigate(CustomizedMember member) {
                Intrinsics.checkParameterIsNotNull(member, "member");
                NavDirections directions = MemberFragmentDirections.Companion.showMember(member);
                FragmentKt.findNavController(MemberListFragment.this).navigate(directions);
            }
        }
        // One adapter instance is both set on the RecyclerView and kept in the auto-cleared slot,
        // where the observer finds it to submit lists.
        CustomizedMemberAdapter adapter = new CustomizedMemberAdapter(new MemberClickHandler());
        RecyclerView recyclerView = this.getBinding().recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.customizedMemberList");
        // The list runs top to bottom; this build's layouts cannot name a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(adapter);
        this.setAdapter(adapter);
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns the injected factory, or throws an uninitialized-property exception if injection has
     * not run; that intrinsic always throws, so the following throw null is never reached.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if(factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    public static final class Companion {
       private Companion() {
       }

       public Companion(DefaultConstructorMarker marker) {
          this();
       }
    }
}
