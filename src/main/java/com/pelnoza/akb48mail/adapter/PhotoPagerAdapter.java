/*
 * Pages through photos with one PhotoPageFragment per photo and registers itself as each page's
 * dismiss listener. A dismiss from any page is passed on as onPhotoClick to the listener set
 * through setOnPhotoClickListener, and nothing happens if no listener is set.
 */
package com.pelnoza.akb48mail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelnoza.akb48mail.fragment.PhotoPageFragment;
import com.pelnoza.akb48mail.vo.Photo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter implements
        PhotoPageFragment.DismissListener {
  /**
   * The caller's list is kept as given, so getCount follows any later changes to it.
   */
  private final List<Photo> photos;
  private OnPhotoClickListener listener;

  public interface OnPhotoClickListener {
    void onPhotoClick();
  }

  @Override
  public void onDismiss() {
    OnPhotoClickListener onPhotoClickListener = this.listener;
    if (onPhotoClickListener != null) {
      onPhotoClickListener.onPhotoClick();
    }
  }

  @Override
  public int getCount() {
    return this.photos.size();
  }

  @Override
  public Fragment getItem(int position) {
    PhotoPageFragment fragment = PhotoPageFragment.Companion.newInstance(this.photos.get(position));
    fragment.setListener(this);
    return fragment;
  }

  public final void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
    Intrinsics.checkParameterIsNotNull(onPhotoClickListener, "onPhotoClickListener");
    this.listener = onPhotoClickListener;
  }

  public PhotoPagerAdapter(androidx.fragment.app.FragmentManager fm, List<Photo> items) {
    // Uses the single-argument superclass constructor, which sets no behavior flag.
    super(fm);
    Intrinsics.checkParameterIsNotNull(fm, "fm");
    Intrinsics.checkParameterIsNotNull(items, "items");
    this.photos = items;
  }
}
