/*
 * Fills the drawer with member mail entries from a list that is fixed at construction. Each row
 * binds one SlideMenu.MemberMail through data binding and, when tapped, passes that entry's Member
 * to the listener. The adapter never changes the list itself, so its size and rows follow the list
 * passed in.
 */
package com.pelnoza.akb48mail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.DrawerItemBinding;
import com.pelnoza.akb48mail.vo.Member;
import com.pelnoza.akb48mail.vo.SlideMenu;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MemberMailAdapter extends RecyclerView.Adapter<MemberMailAdapter.MemberMailViewHolder> {
  /**
   * Kept as given and never changed by this adapter.
   */
  private final List<SlideMenu.MemberMail> items;
  private final ItemClickListener<Member> listener;

  public MemberMailAdapter(List<SlideMenu.MemberMail> items, ItemClickListener<Member> listener) {
    Intrinsics.checkParameterIsNotNull(items, "items");
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.items = items;
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(MemberMailViewHolder holder, final int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    holder.getBinding().setMemberMail(this.items.get(position));
    // Each bind sets a new click listener that reads items at the position passed to this call,
    // replacing the one from the previous bind.
    holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        listener.onItemClick(items.get(position).getMember());
      }
    });
    // Runs bindings at once so the row shows the entry before layout.
    holder.getBinding().executePendingBindings();
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public MemberMailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    DrawerItemBinding binding = (DrawerItemBinding) androidx.databinding.DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()), R.layout.list_item_menu_subscribe_members, parent,
        false);
    Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
    return new MemberMailViewHolder(binding);
  }

  public final class MemberMailViewHolder extends RecyclerView.ViewHolder {
    private DrawerItemBinding binding;

    public MemberMailViewHolder(DrawerItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      this.binding = binding;
    }

    public final DrawerItemBinding getBinding() {
      return this.binding;
    }
  }
}
