/*
 * Shows one subscription as an expandable section: the header gets a caller-supplied type label
 * plus the course name, and the nested RecyclerView lists the subscription's members. A press on
 * the section's button goes to the registered CourseClickListener with the bound subscription's
 * course. So while a listener is set, bindSubscription must have stored a subscription before the
 * button is pressed. setEmpty reuses the same header for a plain message and sets the second flag
 * instead of binding a list.
 */
package com.pelnoza.akb48mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.activity.binding.ExpandableMemberBaseBinding;
import com.pelnoza.akb48mail.adapter.MemberListAdapter;
import com.pelnoza.akb48mail.viewmodel.MemberDetailViewModel;
import com.pelnoza.akb48mail.vo.Course;
import com.pelnoza.akb48mail.vo.Member;
import com.pelnoza.akb48mail.vo.Subscription;

import java.util.ArrayList;

public final class SubscriptionListView extends BaseExpandableMemberListView implements View.OnClickListener {
    /**
     * Last value passed to bindSubscription, read later by the button handler. If it is still null
     * when the button is pressed with a listener set, the handler throws NullPointerException.
     */
    private Subscription subscription;
    private SubscriptionListView.CourseClickListener listViewListener;

    public SubscriptionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Applied once at construction, so every instance carries this flag whether it is later
        // bound or set empty.
        this.getExpandableMemberListView().setFlag(true);
        this.getExpandableMemberListView().button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Without a listener the press is ignored, even if no subscription was ever bound.
                SubscriptionListView.CourseClickListener listener = SubscriptionListView.this.getListViewListener();
                if (listener != null) {
                    Subscription current = SubscriptionListView.this.subscription;
                    if (current == null) {
                        throw new NullPointerException();
                    }

                    listener.onCourseClick(current.getCourse());
                }
            }
        });
    }

    public SubscriptionListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscriptionListView(Context context) {
        this(context, null, 0);
    }

    /**
     * Builds a fresh adapter and list on every call instead of updating the previous one, wrapping
     * each member in SUBSCRIBE_MEMBER_LIST mode. Both header texts are written first, so a null
     * subscription or null member list still changes the labels before NullPointerException is
     * thrown.
     */
    public final void bindSubscription(Subscription subscription, String type) {
        this.subscription = subscription;
        this.getExpandableMemberListView().setText(type);
        ExpandableMemberBaseBinding binding = this.getExpandableMemberListView();
        Course course;
        String courseName;
        // A null subscription or a null course leaves the second header line set to null rather
        // than throwing.
        if (subscription != null && (course = subscription.getCourse()) != null) {
            courseName = course.getName();
        } else {
            courseName = null;
        }
        binding.setSecondText(courseName);
        MemberListAdapter adapter = new MemberListAdapter();
        Iterable<Member> members;
        ArrayList<MemberDetailViewModel> list;
        // An empty member list is allowed and yields an empty adapter; only a missing list reaches
        // the throw below.
        if (subscription != null && (members = subscription.getMembers()) != null) {
            list = new ArrayList<>();
            for (Member member : members) {
                list.add(new MemberDetailViewModel(member, MemberDetailViewModel.MemberDisplayType.SUBSCRIBE_MEMBER_LIST));
            }
        } else {
            list = null;
        }

        if (list == null) {
            throw new NullPointerException();
        } else {
            adapter.setItems(list);
            RecyclerView recyclerView = this.getExpandableMemberListView().recyclerView;
            recyclerView.setAdapter(adapter);
        }
    }

    public final SubscriptionListView.CourseClickListener getListViewListener() {
        return this.listViewListener;
    }

    /**
     * Does not clear the stored subscription or the current adapter, so a later button press still
     * reports the last bound course.
     */
    public final void setEmpty(String text) {
        this.getExpandableMemberListView().setText(text);
        this.getExpandableMemberListView().setSecondFlag(true);
    }

    public final void setListViewListener(SubscriptionListView.CourseClickListener listener) {
        this.listViewListener = listener;
    }

    public interface CourseClickListener {
        void onCourseClick(Course course);
    }
}
