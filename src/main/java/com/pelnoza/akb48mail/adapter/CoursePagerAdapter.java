/*
 * Shows one SubscribeMemberFragment page per ReceivingMember and relays course taps from those
 * pages to a single listener. getItem builds each page and registers the adapter as that page's
 * click listener. onCourseSelected then forwards each tap to whatever OnCourseSelectedListener was
 * set. Replacing the list through setItems rebuilds every page, because getItemPosition reports
 * every page as gone.
 */
package com.pelnoza.akb48mail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelnoza.akb48mail.fragment.SubscribeMemberFragment;
import com.pelnoza.akb48mail.vo.Course;
import com.pelnoza.akb48mail.vo.ReceivingMember;

import java.util.List;

public final class CoursePagerAdapter extends FragmentStatePagerAdapter implements SubscribeMemberFragment.OnCourseClickListener {

    private List<ReceivingMember> items;
    private OnCourseSelectedListener courseListener;

    public CoursePagerAdapter(FragmentManager fm, List<ReceivingMember> items) {
        super(fm, 1);
        this.items = items;
    }

    @Override
    public void onCourseSelected(Course course) {
        // Taps that arrive before setCourseListener is called, or after it is given null, are
        // dropped.
        if (courseListener != null) {
            courseListener.onCourseSelected(course);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // no page keeps showing a member from the old list.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        SubscribeMemberFragment fragment = SubscribeMemberFragment.Companion.newInstance(items.get(position));
        fragment.setOnCourseClickListener(this);
        return fragment;
    }

    public final void setItems(List<ReceivingMember> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final void setCourseListener(OnCourseSelectedListener listener) {
        this.courseListener = listener;
    }

    public interface OnCourseSelectedListener {
        void onCourseSelected(Course course);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
