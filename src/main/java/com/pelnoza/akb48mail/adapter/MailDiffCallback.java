package com.pelnoza.akb48mail.adapter;

import com.pelnoza.akb48mail.vo.Mail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diffs two mail lists held by reference, so neither list may change until the diff is done.
 */
public final class MailDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
  final List<Mail> oldItems;
  final List<Mail> newItems;

  MailDiffCallback(List<Mail> oldItems, List<Mail> newItems) {
    this.oldItems = oldItems;
    this.newItems = newItems;
  }

  // Compares the whole mails at both positions.
  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return Intrinsics.areEqual((Mail) this.oldItems.get(oldItemPosition), (Mail) this.newItems.get(newItemPosition));
  }

  // Compares only the ids of the mails at both positions.
  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    return Intrinsics.areEqual(((Mail) this.oldItems.get(oldItemPosition)).getId(), ((Mail) this.newItems.get(newItemPosition)).getId());
  }

  // Size of the new list.
  @Override
  public int getNewListSize() {
    return this.newItems.size();
  }

  // Size of the old list.
  @Override
  public int getOldListSize() {
    return this.oldItems.size();
  }
}
