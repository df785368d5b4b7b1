/*
 * Shows mails one per page in a ViewPager, driven by a MailListViewModel from the host activity's
 * view model store, so the instance outlives this fragment. onCreateView starts loading
 * observation, inflates the binding and subscribes to the mail list. The first non-null list
 * builds the adapter and jumps to the mail held as the current detail; later lists only replace
 * the adapter's items. Page selection requests more mails when few remain, and the adapter reports
 * relative moves through onPageChanged.
 */
package com.pelnoza.akb48mail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.VerticalPagerBaseBinding;
import com.pelnoza.akb48mail.adapter.MemberPagerAdapter;
import com.pelnoza.akb48mail.data.LoadingDialogManager;
import com.pelnoza.akb48mail.viewmodel.MailListViewModel;
import com.pelnoza.akb48mail.vo.Mail;
import com.pelnoza.akb48mail.vo.MailResult;
import com.pelnoza.akb48mail.vo.Resource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MailDetailFragment extends BaseFragment implements ViewPager.OnPageChangeListener, MemberPagerAdapter.OnPageChangedListener
{
    /**
     * Null until the first non-null list arrives for the current view, and null again after
     * onDestroyView. observeMails uses this null to choose between building the pager and calling
     * setItems.
     */
    private MemberPagerAdapter adapter;
    private VerticalPagerBaseBinding binding;
    private HashMap viewCache;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Uses the activity's store, so other fragments of this activity that resolve
     * MailListViewModel from that store get this same instance and share its list, detail and
     * search state.
     */
    private final Lazy viewModelHolder = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MailListViewModel.class), new ActivityViewModelStoreProvider(this), new ViewModelFactoryProvider());

    public static final Companion Companion = new Companion(null);

    private final MailListViewModel getViewModel() {
        return (MailListViewModel)this.viewModelHolder.getValue();
    }

    /**
     * Builds the adapter once per view, from the first non-null list; later lists go through
     * setItems instead.
     */
    private final void setupPager(final List<Mail> list) {
        // getFragmentManager is null while the fragment is unattached. Nothing is built then,
        // adapter stays null, and the next list emission tries again.
        final FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object)fragmentManager, "it");
            // The adapter receives a mutable copy of the list, so later updates must go through
            // setItems.
            final MemberPagerAdapter adapter = new MemberPagerAdapter(fragmentManager, kotlin.collections.CollectionsKt.toMutableList(list));
            this.adapter = adapter;
            if (adapter == null) {
                Intrinsics.throwNpe();
            }
            adapter.setListener(this);
            final VerticalPagerBaseBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            final ViewPager pager = binding.pager;
            Intrinsics.checkExpressionValueIsNotNull((Object)pager, "binding.pager");
            pager.setAdapter(this.adapter);
            final VerticalPagerBaseBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding2.pager.addOnPageChangeListener(this);
            final VerticalPagerBaseBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            final ViewPager pager2 = binding3.pager;
            Intrinsics.checkExpressionValueIsNotNull((Object)pager2, "binding.pager");
            // Position of the mail currently shown in detail, or -1 when it is not in the list
            final Iterator<Mail> iterator = list.iterator();
            // Example: ids a, b, c with a detail id of b give 1, and no match leaves -1. The
            // detail value is re-read at each step; when it is null, only a mail with a null id
            // matches.
            int returnPosition = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    returnPosition = -1;
                    break;
                }
                final String id = iterator.next().getId();
                final Mail mail = (Mail)this.getViewModel().getMailDetail().getValue();
                if (Intrinsics.areEqual(id, mail != null ? mail.getId() : null)) {
                    break;
                }
                ++returnPosition;
            }
            // ViewPager clamps a -1 from the search to the first page.
            pager2.setCurrentItem(returnPosition);
            final VerticalPagerBaseBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            final ViewPager pager3 = binding4.pager;
            Intrinsics.checkExpressionValueIsNotNull((Object)pager3, "binding.pager");
            // The pager reports no selection for the first page, so handle it here
            if (pager3.getCurrentItem() == 0) {
                final VerticalPagerBaseBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                final ViewPager pager4 = binding5.pager;
                Intrinsics.checkExpressionValueIsNotNull((Object)pager4, "binding.pager");
                this.onPageSelected(pager4.getCurrentItem());
            }
        }
    }

    private final void observeMails() {
        this.getViewModel().getMailList().observe(this.getViewLifecycleOwner(), new Observer<List<Mail>>() {
            @Override
            public final void onChanged(final List<Mail> list) {
                // A null emission neither builds nor updates the pager.
                if (list == null) {
                    return;
                }
                if (MailDetailFragment.this.adapter == null) {
                    MailDetailFragment.this.setupPager(list);
                }
                else {
                    final MemberPagerAdapter currentAdapter = MailDetailFragment.this.adapter;
                    if (currentAdapter != null) {
                        currentAdapter.setItems(list);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkParameterIsNotNull((Object)layoutInflater, "inflater");
        new LoadingDialogManager(this.getAppCompatActivity(), this.getViewModel()).observeLoading();
        // The container supplies layout params but the root is not attached here; the fragment
        // manager attaches the returned view.
        final ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_mail_detail, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object)inflate, "DataBindingUtil.inflate(\u2026detail, container, false)");
        this.binding = (VerticalPagerBaseBinding)inflate;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        this.binding.setPagerViewModel(this.getViewModel());
        this.observeMails();
        final VerticalPagerBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the next view's first list would call setItems on an adapter bound to the
        // destroyed pager instead of building one for the new pager.
        this.adapter = null;
        this.clearViewCache();
    }

    /**
     * Moves the pager by n pages from the current one. Example: current page 4 and n of -1 select
     * page 3; ViewPager clamps targets past either end.
     */
    @Override
    public void onPageChanged(final int n) {
        final VerticalPagerBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        final ViewPager pager = binding.pager;
        Intrinsics.checkExpressionValueIsNotNull((Object)pager, "binding.pager");
        final VerticalPagerBaseBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        final ViewPager pager2 = binding2.pager;
        Intrinsics.checkExpressionValueIsNotNull((Object)pager2, "binding.pager");
        pager.setCurrentItem(pager2.getCurrentItem() + n);
    }

    @Override
    public void onPageScrollStateChanged(final int n) {
    }

    @Override
    public void onPageScrolled(final int n, final float n2, final int n3) {
    }

    @Override
    public void clearViewCache() {
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Throws when injection has not run. The view model lazy reaches this through
     * ViewModelFactoryProvider on first access.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        final ViewModelProvider.Factory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }
        return viewModelFactory;
    }

    // Requests the next page of mails when the pager nears the end of the loaded ones
    @Override
    public void onPageSelected(final int n) {
        // An empty loaded list stops here, while a null list falls through to the checks below.
        final List<Mail> list = (List<Mail>)this.getViewModel().getMailList().getValue();
        if (list != null && list.size() == 0) {
            return;
        }
        // A last result that reports no next page blocks the request. A missing result, or one
        // with no data, does not block it.
        final Resource<MailResult> resource = (Resource<MailResult>)this.getViewModel().getSearchResult().getValue();
        if (resource != null) {
            final MailResult mailResult = (MailResult)resource.getData();
            if (mailResult != null && !mailResult.getHasNextPage()) {
                return;
            }
        }
        final MemberPagerAdapter adapter = this.adapter;
        // Compares the adapter's count with its getCurrentPosition. Example: count 20 at position
        // 17 leaves 3 and calls reloadMails(true), while position 16 leaves 4 and does nothing.
        // With no adapter, nothing is requested.
        if (adapter != null && adapter.getCount() - adapter.getCurrentPosition() <= 3) {
            this.getViewModel().reloadMails(true);
        }
    }

    // Supplies the injected factory to the view model lazy
    private final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return MailDetailFragment.this.getViewModelFactory();
        }
    }

    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the fragment with no arguments. Which mail opens first comes from the shared view
         * model's detail value.
         */
        public final MailDetailFragment newInstance() {
            return new MailDetailFragment();
        }
    }
}
