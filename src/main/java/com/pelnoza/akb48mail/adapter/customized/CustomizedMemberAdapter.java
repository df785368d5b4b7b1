/*
 * Shows customized members in a RecyclerView, and ListAdapter diffs each submitted list through
 * CustomizedMemberDiffCallback. Each row's click handler is attached once, when the holder is
 * created. It reads the member currently held by the binding, so after recycling it still reports
 * the row's present member. bind only swaps that member in.
 */
package com.pelnoza.akb48mail.adapter.customized;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.MemberBinding;
import com.pelnoza.akb48mail.vo.CustomizedMember;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedMemberAdapter extends ListAdapter<CustomizedMember, CustomizedMemberAdapter.CustomizedMemberViewHolder> {

    private final Function1<CustomizedMember, Unit> onMemberClick;

    public CustomizedMemberAdapter(Function1<? super CustomizedMember, Unit> onMemberClick) {
        super(new CustomizedMemberDiffCallback());
        // Stored as a Function1 over CustomizedMember; a null function is allowed and makes clicks
        // do nothing.
        this.onMemberClick = (Function1<CustomizedMember, Unit>) onMemberClick;
    }

    @Override
    public void onBindViewHolder(CustomizedMemberViewHolder holder, int position) {
        CustomizedMember member = getItem(position);
        holder.bind(member);
    }

    @Override
    public CustomizedMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MemberBinding binding = (MemberBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_item_customized_members,
                parent,
                false
        );

        binding.getRoot().setOnClickListener(v -> {
            // The member is read at click time instead of being captured, and a row with no member
            // bound yet ignores the tap.
            CustomizedMember member = binding.getMember();
            if (member != null) {
                Function1<CustomizedMember, Unit> clickListener = onMemberClick;
                if (clickListener != null) {
                    clickListener.invoke(member);
                }
            }
        });

        return new CustomizedMemberViewHolder(binding);
    }

    /**
     * Rows match by id, and a matched row is rebound only when equals reports a difference. For
     * example, a member with the same id but a changed field that equals compares gets a change,
     * not a removal and an insertion.
     */
    private static final class CustomizedMemberDiffCallback extends DiffUtil.ItemCallback<CustomizedMember> {
        @Override
        public boolean areItemsTheSame(CustomizedMember oldItem, CustomizedMember newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(CustomizedMember oldItem, CustomizedMember newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }

    public static final class CustomizedMemberViewHolder extends RecyclerView.ViewHolder {
        private final MemberBinding binding;
        public CustomizedMemberViewHolder(MemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(CustomizedMember member) {
            binding.setMember(member);
            // Applies the binding at once, so a recycled row shows this member before it is laid
            // out.
            binding.executePendingBindings();
        }
    }
}
