package com.pelnoza.akb48mail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.DrawerItemBinding;
import com.pelnoza.akb48mail.vo.SlideMenu;

import java.util.List;

import f.y.d.k;

public final class MemberMailAdapter extends RecyclerView.g_2<MemberMailAdapter.MemberMailViewHolder> {
  /**
   * The list is kept by reference, not copied.
   */
  private final List<SlideMenu.MemberMail> items;
  private final ItemClickListener<Object> listener;

  public MemberMailAdapter(List<SlideMenu.MemberMail> items, ItemClickListener<Object> listener) {
    k.c(items, "items");
    k.c(listener, "listener");
    this.items = items;
    this.listener = listener;
  }

  @Override
  public void s(MemberMailViewHolder holder, final int position) {
    k.c(holder, "holder");
    holder.getBinding().setMemberMail(this.items.get(position));
    holder.getBinding().I().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // The listener gets the member, not the menu item; the position is the one captured when
        // this row was bound.
        listener.onItemClick(items.get(position).getMember());
      }
    });
    holder.getBinding().C();
  }

  @Override
  public int g() {
    return this.items.size();
  }

  @Override
  public MemberMailViewHolder u(ViewGroup parent, int viewType) {
    k.c(parent, "parent");
    DrawerItemBinding binding = (DrawerItemBinding) androidx.databinding.f_2.e(
        LayoutInflater.from(parent.getContext()), R.layout.list_item_menu_subscribe_members, parent,
        false);
    k.b(binding, "binding");
    return new MemberMailViewHolder(binding);
  }

  public final class MemberMailViewHolder extends RecyclerView.d0 {
    private DrawerItemBinding binding;

    public MemberMailViewHolder(DrawerItemBinding binding) {
      super(binding.I());
      k.c(binding, "binding");
      this.binding = binding;
    }

    public final DrawerItemBinding getBinding() {
      return this.binding;
    }
  }
}
