package com.pelnoza.akb48mail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.ListItemMemberListBinding;
import com.pelnoza.akb48mail.viewmodel.MemberDetailViewModel;
import com.pelnoza.akb48mail.vo.Member;

import java.util.ArrayList;
import java.util.List;

import f.y.d.k;

public final class MemberListAdapter extends RecyclerView.g_2<MemberListAdapter.MemberViewHolder> {
  private List<MemberDetailViewModel> items;
  private ItemClickListener<? super Member> listener;

  /**
   * Without a listener, clicks and collection reports go nowhere.
   */
  public MemberListAdapter() {
    this.items = new ArrayList<>();
  }

  public MemberListAdapter(ItemClickListener<? super Member> listener) {
    this();
    k.c(listener, "listener");
    this.listener = listener;
  }

  /**
   * Only the first member with a matching id is updated; no match leaves everything unchanged.
   */
  public final void setMemberChecked(Member member, boolean checked) {
    k.c(member, "member");
    for (MemberDetailViewModel memberDetail : this.items) {
      if (k.a(member.getId(), memberDetail.getMemberHolder().m().getId())) {
        memberDetail.getCollectionEnabled().n(checked);
        return;
      }
    }
  }

  public final void setItems(List<MemberDetailViewModel> items) {
    k.c(items, "items");
    // The list is kept as given; after replacing it, each member with collection enabled is
    // reported to the listener as if clicked.
    this.items = items;
    l();
    for (MemberDetailViewModel memberDetail : this.items) {
      if (memberDetail.getCollectionEnabled().m() && listener != null) {
        ItemClickListener it = this.listener;
        if (it != null) {
          it.onItemClick(memberDetail.getMemberHolder().m());
        }
      }
    }
  }

  @Override
  public void s(MemberViewHolder itemViewHolder, int position) {
    k.c(itemViewHolder, "itemViewHolder");
    itemViewHolder.getBinding().setMemberDetail(this.items.get(position));
    itemViewHolder.getBinding().C();
  }

  @Override
  public int g() {
    return this.items.size();
  }

  @Override
  public MemberViewHolder u(ViewGroup viewGroup, int viewType) {
    k.c(viewGroup, "viewGroup");
    ListItemMemberListBinding binding = (ListItemMemberListBinding) androidx.databinding.f_2.e(
        LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_member_list, viewGroup,
        false);
    k.b(binding, "binding");
    return new MemberViewHolder(binding);
  }

  public final class MemberViewHolder extends RecyclerView.d0 {
    private final ListItemMemberListBinding binding;

    public MemberViewHolder(ListItemMemberListBinding binding) {
      super(binding.I());
      k.c(binding, "binding");
      this.binding = binding;
      binding.listLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          // Clicks pass on only for members whose subscribe flag is off; the item is looked up by
          // the position from j() at click time.
          if (!MemberListAdapter.this.items.get(MemberViewHolder.this.j()).getSubscribeEnabled().m()
                  && MemberListAdapter.this.listener != null) {
            ItemClickListener clickListener = MemberListAdapter.this.listener;
            if (clickListener != null) {
              clickListener.onItemClick(MemberListAdapter.this.items.get(MemberViewHolder.this.j()).getMemberHolder().m());
            } else {
              k.g();
              throw null;
            }
          }
        }
      });
    }

    public final ListItemMemberListBinding getBinding() {
      return this.binding;
    }
  }
}
