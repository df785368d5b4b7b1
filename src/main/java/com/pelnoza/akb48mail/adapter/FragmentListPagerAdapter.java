/*
 * Pages through a fixed list of tutorial fragments supplied by the caller, so the page count and
 * order follow that list.
 */
package com.pelnoza.akb48mail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelnoza.akb48mail.fragment.TutorialFragment2;

import java.util.List;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private final List<TutorialFragment2> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<TutorialFragment2> items) {
        super(fm);
        this.fragments = items;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself, so the same fragment comes back each time; position
        // must be below getCount.
        return this.fragments.get(position);
    }
}
