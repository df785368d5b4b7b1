/*
 * Pages through mails with one MailDetailFragment2 per mail and registers itself as each
 * fragment's swipe listener. A swipe inside a fragment calls onSwipe, which tells the page-change
 * listener about the step and then moves currentPosition by that step. getItem also sets
 * currentPosition to the page whose fragment is being created.
 */
package com.pelnoza.akb48mail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelnoza.akb48mail.fragment.MailDetailFragment2;
import com.pelnoza.akb48mail.vo.Mail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MemberPagerAdapter extends FragmentStatePagerAdapter implements
        MailDetailFragment2.OnSwipeListener {
  private int currentPosition;
  private final List<Mail> items;
  private OnPageChangedListener listener;

  public interface OnPageChangedListener {
    void onPageChanged(int increment);
  }

  public final int getCurrentPosition() {
    return this.currentPosition;
  }

  public final void setListener(OnPageChangedListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.listener = listener;
  }

  @Override
  public void onSwipe(int increment) {
    OnPageChangedListener onPageChangedListener = this.listener;
    if (onPageChangedListener != null) {
      onPageChangedListener.onPageChanged(increment);
    }
    // The listener runs before the update, so it sees the old value. For example, at position 3 a
    // swipe of +1 reports 1 and currentPosition then becomes 4.
    this.currentPosition += increment;
  }

  @Override
  public int getCount() {
    return this.items.size();
  }

  @Override
  public Fragment getItem(int position) {
    // Records the page whose fragment was created last, which is not always the page on screen.
    this.currentPosition = position;
    MailDetailFragment2 fragment = MailDetailFragment2.Companion.newInstance(this.items.get(position));
    fragment.setListener(this);
    return fragment;
  }

  public MemberPagerAdapter(androidx.fragment.app.FragmentManager fm, List<Mail> items) {
    // Behavior 1 resumes only the current page's fragment.
    super(fm, 1);
    Intrinsics.checkParameterIsNotNull(fm, "fm");
    Intrinsics.checkParameterIsNotNull(items, "items");
    this.items = items;
  }

  /**
   * Refills the list given to the constructor in place, then calls notifyDataSetChanged().
   */
  public final void setItems(List<Mail> items) {
    Intrinsics.checkParameterIsNotNull(items, "items");
    // The argument must not be the held list itself, since clear() would empty it before addAll
    // copied anything.
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }
}
