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

import f.y.d.k;

public final class MemberSelectionAdapter extends RecyclerView.g_2<MemberSelectionAdapter.MemberSelectionViewHolder> {
  private List<MemberDetailViewModel> items;
  private MemberSelectionListener listener;

  public interface MemberSelectionListener {
    void onMemberSelected(Member member);
  }

  public MemberSelectionAdapter() {
    this.items = new ArrayList<>();
  }

  /**
   * Static accessor so the click handler reads the listener set at click time, not at bind time.
   */
  public static final MemberSelectionListener getListener(MemberSelectionAdapter adapter) {
    return adapter.listener;
  }

  public final class MemberSelectionViewHolder extends RecyclerView.d0 {
    private final ImageButtonsBinding binding;

    public MemberSelectionViewHolder(ImageButtonsBinding binding) {
      super(binding.I());
      k.c(binding, "binding");
      this.binding = binding;
    }

    public final ImageButtonsBinding getBinding() {
      return this.binding;
    }
  }

  public final void setItems(List<MemberDetailViewModel> list) {
    k.c(list, "items");
    // The list is kept as given; l() is called after the swap.
    this.items = list;
    l();
  }

  @Override
  public void s(final MemberSelectionViewHolder holder, final int position) {
    k.c(holder, "holder");
    holder.getBinding().setViewModel(items.get(position));
    holder.getBinding().C();
    // Only the left image selects a member, taken from the holder's currently bound view model.
    holder.getBinding().leftImage.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View view) {
        MemberSelectionListener listener = getListener(MemberSelectionAdapter.this);
        if (listener != null) {
          MemberDetailViewModel viewModel = holder.getBinding().getViewModel();
          // A holder with no bound view model ends in k.g() and a throw.
          if (viewModel == null) {
            k.g();
            throw null;
          }
          listener.onMemberSelected(viewModel.getMemberHolder().m());
        }
      }
    });
  }

  @Override
  public int g() {
    return this.items.size();
  }

  @Override
  public MemberSelectionViewHolder u(ViewGroup viewGroup, int viewType) {
    k.c(viewGroup, "parent");
    ViewDataBinding inflate = androidx.databinding.f_2.e(
       LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_selected_members, viewGroup, false);
    k.b(inflate, "DataBindingUtil.inflate(…d_members, parent, false)");
    ImageButtonsBinding binding = (ImageButtonsBinding) inflate;
    return new MemberSelectionViewHolder(binding);
  }

  public final void setListener(MemberSelectionListener listener) {
    k.c(listener, "listener");
    this.listener = listener;
  }
}
