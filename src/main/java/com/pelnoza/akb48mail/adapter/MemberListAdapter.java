/*
 * Lists member view models, each bound to a member layout through data binding. setItems swaps in
 * the list and then replays onItemClick for every member whose collection flag is set.
 * setMemberChecked later updates the collection flag of one member, matched by id. A row tap goes
 * to the listener only while that member's subscribe flag is off. A listener passed to the
 * constructor receives both the replayed clicks and the row taps.
 */
package com.pelnoza.akb48mail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.ImageListBinding;
import com.pelnoza.akb48mail.viewmodel.MemberDetailViewModel;
import com.pelnoza.akb48mail.vo.Member;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.MemberViewHolder> {
  private List<MemberDetailViewModel> items;
  /**
   * Null when the no-argument constructor is used; then clicks and replays do nothing.
   */
  private ItemClickListener<? super Member> listener;

  public MemberListAdapter() {
    this.items = new ArrayList<>();
  }

  public MemberListAdapter(ItemClickListener<? super Member> listener) {
    // Runs the no-argument constructor first so items is set before the listener is stored.
    this();
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.listener = listener;
  }

  /**
   * Scans in list order and updates only the first view model whose member id matches, then
   * returns; with no match nothing changes.
   */
  public final void setMemberChecked(Member member, boolean checked) {
    Intrinsics.checkParameterIsNotNull(member, "member");
    for (MemberDetailViewModel memberDetail : this.items) {
      if (Intrinsics.areEqual(member.getId(), memberDetail.getMemberHolder().get().getId())) {
        memberDetail.getCollectionEnabled().set(checked);
        return;
      }
    }
  }

  /**
   * Keeps the caller's list as it is, without copying it.
   */
  public final void setItems(List<MemberDetailViewModel> items) {
    Intrinsics.checkParameterIsNotNull(items, "items");
    this.items = items;
    notifyDataSetChanged();
    // Replays clicks in list order after the refresh. For example, collection flags true, false,
    // true call onItemClick twice, for the first and third members.
    for (MemberDetailViewModel memberDetail : this.items) {
      if (memberDetail.getCollectionEnabled().get() && listener != null) {
        ItemClickListener it = this.listener;
        if (it != null) {
          it.onItemClick(memberDetail.getMemberHolder().get());
        }
      }
    }
  }

  @Override
  public void onBindViewHolder(MemberViewHolder itemViewHolder, int position) {
    Intrinsics.checkParameterIsNotNull(itemViewHolder, "itemViewHolder");
    // Binds the view model at this position and runs its bindings at once, so the row shows it
    // before layout.
    itemViewHolder.getBinding().setViewModel(this.items.get(position));
    itemViewHolder.getBinding().executePendingBindings();
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public MemberViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
    ImageListBinding binding = (ImageListBinding) androidx.databinding.DataBindingUtil.inflate(
        LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_member_list, viewGroup,
        false);
    Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
    return new MemberViewHolder(binding);
  }

  public final class MemberViewHolder extends RecyclerView.ViewHolder {
    private final ImageListBinding binding;

    public MemberViewHolder(ImageListBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      this.binding = binding;
      // The click listener is set once per holder and reads state at click time, so rebinding the
      // holder needs no new listener.
      binding.listLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          // Clicks pass on only for members whose subscribe flag is off; the item is looked up by
          // the position from getAdapterPosition() at click time.
          int position = MemberViewHolder.this.getAdapterPosition();
          // NO_POSITION means the holder is not currently tied to an adapter position, so the tap
          // is dropped.
          if (position == RecyclerView.NO_POSITION) {
            return;
          }
          if (!MemberListAdapter.this.items.get(position).getSubscribeEnabled().get()
                  && MemberListAdapter.this.listener != null) {
            ItemClickListener clickListener = MemberListAdapter.this.listener;
            if (clickListener != null) {
              clickListener.onItemClick(MemberListAdapter.this.items.get(position).getMemberHolder().get());
            } else {
              Intrinsics.throwNpe();
              throw null;
            }
          }
        }
      });
    }

    public final ImageListBinding getBinding() {
      return this.binding;
    }
  }
}
