/*
 * Shows mails in a swipeable RecyclerView list in which position 0 is always a header row.
 * updateMails prepends a placeholder Mail to the incoming list, diffs it against the current list
 * with MailDiffCallback and dispatches only the changes. Rows after the header bind a Mail through
 * data binding, format its receive time through LocaleUtil and wire two click targets to the
 * MailActionListener. Header rows get no data at all.
 */
package com.pelnoza.akb48mail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.App;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.EmptyBaseBinding;
import com.pelnoza.akb48mail.activity.binding.MailItemBinding;
import com.pelnoza.akb48mail.util.LocaleUtil;
import com.pelnoza.akb48mail.vo.Mail;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MailListAdapter extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
  /**
   * Index 0 holds the placeholder that updateMails inserts; the list is empty until the first
   * update.
   */
  private List<Mail> mails;
  private final MailActionListener<Mail> listener;

  static {
    // Creates a Companion instance and discards it.
    new Companion(null);
  }

  /**
   * Takes the new list first and the old list second, then hands them to MailDiffCallback in
   * old-then-new order.
   */
  private final androidx.recyclerview.widget.DiffUtil.DiffResult calculateDiff(List<Mail> newItems,
      List<Mail> oldItems) {
    androidx.recyclerview.widget.DiffUtil.DiffResult calculateDiff =
        androidx.recyclerview.widget.DiffUtil.calculateDiff(new MailDiffCallback(oldItems, newItems));
    Intrinsics.checkExpressionValueIsNotNull(calculateDiff, "DiffUtil.calculateDiff(o…\n            }\n        })");
    return calculateDiff;
  }

  @Override
  public int getItemCount() {
    return this.mails.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Position 0 gets view type 0, the header; every other position gets type 1, a mail row.
    if (position == 0) {
      return 0;
    }
    return 1;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "viewHolder");
    // Header holders carry no data, so they skip binding entirely.
    if (holder instanceof MailViewHolder) {
      final Mail mail = this.mails.get(position);

      MailListAdapter.MailViewHolder mailHolder = (MailViewHolder) holder;
      mailHolder.getBinding().setMail(mail);
      TextView receiveTime = mailHolder.getBinding().receiveTime;
      Intrinsics.checkExpressionValueIsNotNull(receiveTime, "viewHolder.binding.receiveTime");
      LocaleUtil.Companion localeUtil = LocaleUtil.Companion;
      App app = App.Companion.requireInstance();
      String receiveTime1 = mail.getReceiveTime();
      // A missing receive time is formatted as an empty string rather than passed on as null.
      if (receiveTime1 == null) {
        receiveTime1 = "";
      }
      receiveTime.setText(localeUtil.formatReceiveDate(app, receiveTime1));
      SwipeLayout swipeLayout2 = mailHolder.getBinding().swipeLayout;
      Intrinsics.checkExpressionValueIsNotNull(swipeLayout2, "viewHolder.binding.swipeLayout");
      // Sets the LayDown mode and adds a left drag edge, so swiping the row to the left uncovers
      // the container view.
      swipeLayout2.setShowMode(SwipeLayout.ShowMode.LayDown);
      mailHolder.getBinding().swipeLayout.addDrag(SwipeLayout.DragEdge.Left,
          mailHolder.getBinding().container);
      // Tapping the revealed container (the star action) hands the mail to onDelete, then calls
      // close() on the swipe layout.
      mailHolder.getBinding().container.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          listener.onDelete(mail);
          ((MailViewHolder) holder).getBinding().swipeLayout.close();
        }
      });
      // Runs pending bindings now, so the row shows this mail before it is laid out.
      mailHolder.getBinding().executePendingBindings();
      // A tap on deleteArea passes the mail to onItemClick.
      mailHolder.getBinding().deleteArea.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          listener.onItemClick(mail);
        }
      });
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
    // View type 0 inflates the header layout; any other type inflates a mail row.
    if (viewType == 0) {
      EmptyBaseBinding binding = (EmptyBaseBinding) androidx.databinding.DataBindingUtil.inflate(
          LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_inbox_header, viewGroup,
          false);
      Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
      return new HeaderViewHolder(binding);
    }
    MailItemBinding binding = (MailItemBinding) androidx.databinding.DataBindingUtil.inflate(
        LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_inbox, viewGroup, false);
    Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
    return new MailViewHolder(binding);
  }

  public MailListAdapter(MailActionListener<Mail> listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.listener = listener;
    this.mails = new ArrayList<>();
  }

  /**
   * Changes the caller's list, which must be mutable: for example, [m1, m2] becomes [placeholder,
   * m1, m2] and the adapter keeps it.
   */
  public final void updateMails(List<Mail> items) {
    Intrinsics.checkParameterIsNotNull(items, "items");
    items.add(0, new Mail());
    // The diff runs while mails still holds the old list.
    androidx.recyclerview.widget.DiffUtil.DiffResult result = calculateDiff(items, this.mails);
    this.mails = items;
    // Dispatches only after the swap, so getItemCount already reports the new size when
    // RecyclerView applies the updates.
    result.dispatchUpdatesTo(this);
  }

  /**
   * Keeps no reference to its binding, because header rows are never bound.
   */
  public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder(EmptyBaseBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkParameterIsNotNull(binding, "binding");
    }
  }

  public final class MailViewHolder extends RecyclerView.ViewHolder {
    private final MailItemBinding binding;

    public MailViewHolder(MailItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      this.binding = binding;
    }

    public final MailItemBinding getBinding() {
      return this.binding;
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }
}
