/*
 * Shows selected members from a list of view models, one per row through data binding. When the
 * left image of a row is tapped, the member of that row's bound view model goes to the
 * MemberSelectionListener. setItems swaps in a new list and refreshes every row. The listener is
 * read at click time, so a listener set after binding still receives clicks.
 */
package com.pelnoza.akb48mail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.ImageButtonsBinding;
import com.pelnoza.akb48mail.viewmodel.MemberDetailViewModel;
import com.pelnoza.akb48mail.vo.Member;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MemberSelectionAdapter extends RecyclerView.Adapter<MemberSelectionAdapter.MemberSelectionViewHolder> {
  private List<MemberDetailViewModel> items;
  /**
   * Null until setListener is called; taps before then are ignored.
   */
  private MemberSelectionListener listener;

  public interface MemberSelectionListener {
    void onMemberSelected(Member member);
  }

  public MemberSelectionAdapter() {
    this.items = new ArrayList<>();
  }

  /**
   * Static accessor that the click listeners in onBindViewHolder use to read the current listener.
   */
  public static final MemberSelectionListener getListener(MemberSelectionAdapter adapter) {
    return adapter.listener;
  }

  public final class MemberSelectionViewHolder extends RecyclerView.ViewHolder {
    private final ImageButtonsBinding binding;

    public MemberSelectionViewHolder(ImageButtonsBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      this.binding = binding;
    }

    public final ImageButtonsBinding getBinding() {
      return this.binding;
    }
  }

  public final void setItems(List<MemberDetailViewModel> list) {
    Intrinsics.checkParameterIsNotNull(list, "items");
    // The list is kept as given; notifyDataSetChanged() is called after the swap.
    this.items = list;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(final MemberSelectionViewHolder holder, final int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    // Runs pending bindings at once so the view model is readable through getViewModel() when a
    // click happens.
    holder.getBinding().setViewModel(items.get(position));
    holder.getBinding().executePendingBindings();
    // A new listener is set on each bind, replacing the one from the previous bind.
    holder.getBinding().leftImage.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View view) {
        MemberSelectionListener listener = getListener(MemberSelectionAdapter.this);
        if (listener != null) {
          // The member is read from the holder's current binding, not from the position at bind
          // time.
          MemberDetailViewModel viewModel = holder.getBinding().getViewModel();
          // A holder with no bound view model ends in Intrinsics.throwNpe() and a throw.
          if (viewModel == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          listener.onMemberSelected(viewModel.getMemberHolder().get());
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public MemberSelectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    ViewDataBinding inflate = androidx.databinding.DataBindingUtil.inflate(
       LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_selected_members, viewGroup, false);
    Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…d_members, parent, false)");
    ImageButtonsBinding binding = (ImageButtonsBinding) inflate;
    return new MemberSelectionViewHolder(binding);
  }

  public final void setListener(MemberSelectionListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.listener = listener;
  }
}
