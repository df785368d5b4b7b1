/*
 * Tells DiffUtil how to compare subscription courses. Two courses are the same item when their
 * product ids are equal, whichever course fields differ. Their contents are the same only when the
 * whole SubscribeCourse objects are equal.
 */
package com.pelnoza.akb48mail.adapter;

import com.pelnoza.akb48mail.viewmodel.SubscribeCourse;

import kotlin.jvm.internal.Intrinsics;

final class ProductItemCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<SubscribeCourse> {
  public ProductItemCallback() {
    super();
  }

  // Compares the whole courses.
  @Override
  public boolean areContentsTheSame(SubscribeCourse oldItem, SubscribeCourse newItem) {
    Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
    Intrinsics.checkParameterIsNotNull(newItem, "newItem");
    return Intrinsics.areEqual(oldItem, newItem);
  }

  // Compares only the product ids of the courses.
  @Override
  public boolean areItemsTheSame(SubscribeCourse oldItem, SubscribeCourse newItem) {
    Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
    Intrinsics.checkParameterIsNotNull(newItem, "newItem");
    // Intrinsics.areEqual also treats two null product ids as equal.
    return Intrinsics.areEqual(oldItem.getCourse().getProductId(), newItem.getCourse().getProductId());
  }
}
