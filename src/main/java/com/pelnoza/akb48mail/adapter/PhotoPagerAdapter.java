package com.pelnoza.akb48mail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.t;

import com.pelnoza.akb48mail.fragment.PhotoPageFragment;
import com.pelnoza.akb48mail.vo.Photo;

import java.util.List;

import f.y.d.k;

public final class PhotoPagerAdapter extends t implements
        PhotoPageFragment.DismissListener {
  /**
   * Kept by reference; the page count follows this list.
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
  public int h() {
    return this.photos.size();
  }

  @Override
  public Fragment x(int position) {
    PhotoPageFragment fragment = PhotoPageFragment.Companion.newInstance(this.photos.get(position));
    fragment.setListener(this);
    return fragment;
  }

  public final void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
    k.c(onPhotoClickListener, "onPhotoClickListener");
    this.listener = onPhotoClickListener;
  }

  public PhotoPagerAdapter(androidx.fragment.app.m fm, List<Photo> items) {
    super(fm);
    k.c(fm, "fm");
    k.c(items, "items");
    this.photos = items;
  }
}
