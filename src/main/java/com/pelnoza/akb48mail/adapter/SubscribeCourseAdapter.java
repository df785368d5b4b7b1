/*
 * Lists subscribable courses in a RecyclerView, and ListAdapter diffs each submitted list with a
 * ProductItemCallback. Each row is inflated from a generated binding and filled by
 * SubscribeCourseViewHolder.bind. bind builds a styled title, attaches a CoursePriceViewModel and
 * the shared click listener, and looks up a status label.
 */
package com.pelnoza.akb48mail.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.SubscribeCourseItemBinding;
import com.pelnoza.akb48mail.common.LanguageHelper;
import com.pelnoza.akb48mail.viewmodel.CoursePriceViewModel;
import com.pelnoza.akb48mail.viewmodel.SubscribeCourse;
import com.pelnoza.akb48mail.vo.Course;

import kotlin.Pair;

public final class SubscribeCourseAdapter extends ListAdapter<SubscribeCourse, SubscribeCourseAdapter.SubscribeCourseViewHolder> {

    private final ItemClickListener<Course> listener;

    public SubscribeCourseAdapter(ItemClickListener<? super Course> listener) {
        super(new ProductItemCallback());
        // The wildcard listener is stored as ItemClickListener<Course>; it is only ever passed on
        // to bind, which takes the wildcard type again.
        this.listener = (ItemClickListener<Course>) listener;
    }

    @Override
    public void onBindViewHolder(SubscribeCourseViewHolder itemViewHolder, int position) {
        SubscribeCourse subscribeCourse = getItem(position);
        itemViewHolder.bind(subscribeCourse, this.listener);
    }

    @Override
    public SubscribeCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubscribeCourseItemBinding binding = SubscribeCourseItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new SubscribeCourseViewHolder(binding);
    }

    public static final class SubscribeCourseViewHolder extends RecyclerView.ViewHolder {
        private final SubscribeCourseItemBinding binding;

        public SubscribeCourseViewHolder(SubscribeCourseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(SubscribeCourse subscribeCourse, ItemClickListener<? super Course> listener) {
            // The title is the course number followed by a localized suffix; for number 12 the
            // digits fill positions 0 to 2, so end becomes 2.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(String.valueOf(subscribeCourse.getCourse().getNumber()));
            int end = builder.length();
            LanguageHelper languageHelper = LanguageHelper.INSTANCE;
            int subtitleResId = languageHelper.getSubscribeNumberFormat(subscribeCourse.getCourse().getNumber());
            builder.append(itemView.getContext().getString(subtitleResId));

            // Size multiplier and the end of the resized span
            Pair<Float, Integer> sizes;
            // In English the whole title is scaled to 0.7; in other languages only the digits are
            // enlarged to 1.5 and the suffix stays at normal size.
            if (languageHelper.isEnglish()) {
                sizes = new Pair<>(0.7f, builder.length());
            } else {
                sizes = new Pair<>(1.5f, end);
            }

            float multiplier = sizes.component1();
            int relativeEnd = sizes.component2();
            builder.setSpan(new RelativeSizeSpan(multiplier), 0, relativeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SubscribeCourseItemBinding itemBinding = binding;

            itemBinding.titleText.setText(builder);
            itemBinding.setCourse(new CoursePriceViewModel(subscribeCourse));
            itemBinding.setSubscription(listener);

            Context context = itemView.getContext();
            // The status is used directly as an index into the purchase_state array, so it must be
            // between 0 and the array length minus one.
            itemBinding.setCourseName(context.getResources().getStringArray(R.array.purchase_state)[subscribeCourse.getCourse().getStatus()]);

            // Applies the bindings now, so a recycled row is drawn with this course and not the
            // previous one.
            itemBinding.executePendingBindings();
        }
    }
}
