/*
 * Shows a two-page tutorial in a ViewPager whose pages are child fragments, and binds the
 * activity-scoped OnboardingViewModel to the layout. Tapping the indicator image moves forward and
 * tapping the content area moves back. On the last page the indicators are hidden and the action
 * button appears, which calls the OkClickListener. onPageSelected reads the adapter created in
 * onCreateView.
 */
package com.pelnoza.akb48mail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.PagerActivityBinding;
import com.pelnoza.akb48mail.adapter.FragmentListPagerAdapter;
import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel;

import java.util.ArrayList;
import java.util.HashMap;

/** チュートリアルを表示するフラグメント */
public final class TutorialFragment extends Fragment implements ViewPager.OnPageChangeListener {
    private PagerActivityBinding binding;
    private FragmentListPagerAdapter adapter;
    private OkClickListener listener;
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, false);
        // Scoped to the activity, so every fragment in the same activity gets the same instance.
        OnboardingViewModel viewModel = ViewModelProviders.of(requireActivity()).get(OnboardingViewModel.class);
        binding.setViewModel(viewModel);

        ArrayList<TutorialFragment2> fragments = new ArrayList<>();
        // Pages appear in the order they are added to the list.
        fragments.add(TutorialFragment2.Companion.newInstance(R.mipmap.img_tutorial_1, R.string.tutorial_title_1,
                R.string.tutorial_message_1));
        fragments.add(TutorialFragment2.Companion.newInstance(R.mipmap.img_tutorial_3, R.string.tutorial_title_2,
                R.string.tutorial_message_2));

        // Registered before the adapter is set, but page events only read the adapter after it is
        // assigned on the next line.
        binding.viewPager.addOnPageChangeListener(this);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // The indicator follows the pager's current position and page count.
        binding.pageIndicator.setViewPager(binding.viewPager);
        binding.indicatorImage.setOnClickListener(v -> {
            // 次のページへ遷移
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        });
        binding.contentLayout.setOnClickListener(v -> {
            // There is no page before the first one.
            if (binding.viewPager.getCurrentItem() == 0) {
                return;
            }
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
        });
        binding.actionButton.setOnClickListener(v -> {
            // ok処理
            if (listener == null) {
                // With no listener set, the tap does nothing.
                return;
            }
            listener.onOkClick();
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With two pages, position 1 is the last. It hides the indicator and the next image and
        // shows the action button; position 0 reverses this. Visibility on the first page comes
        // from the layout until a page change fires.
        boolean isLast = adapter.getCount() - 1 == position;
        binding.pageIndicator.setVisibility(isLast ? View.GONE : View.VISIBLE);
        binding.indicatorImage.setVisibility(isLast ? View.GONE : View.VISIBLE);
        binding.actionButton.setVisibility(isLast ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives the action-button tap on the last page; may be left null.
     */
    public void setListener(OkClickListener listener) {
        this.listener = listener;
    }

    public interface OkClickListener {
        void onOkClick();
    }
}
