package com.pelnoza.akb48mail.adapter;

import com.pelnoza.akb48mail.viewmodel.SubscribeCourse;

import f.y.d.k;

/**
 * Two courses count as the same item when their product ids match; both arguments are checked
 * non-null first.
 */
final class ProductItemCallback extends androidx.recyclerview.widget.h.d_2<SubscribeCourse> {
  public ProductItemCallback() {
    super();
  }

  // Compares the whole courses.
  @Override
  public boolean a(SubscribeCourse oldItem, SubscribeCourse newItem) {
    k.c(oldItem, "oldItem");
    k.c(newItem, "newItem");
    return k.a(oldItem, newItem);
  }

  // Compares only the product ids of the courses.
  @Override
  public boolean b(SubscribeCourse oldItem, SubscribeCourse newItem) {
    k.c(oldItem, "oldItem");
    k.c(newItem, "newItem");
    return k.a(oldItem.getCourse().getProductId(), newItem.getCourse().getProductId());
  }
}
