/*
 * Holds bindable state for one member's detail view: the member, how it is displayed and two
 * feature flags. It is built directly from its arguments rather than injected, and nothing in the
 * class reassigns a field after construction.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.pelnoza.akb48mail.binding.ObservableValue;
import com.pelnoza.akb48mail.vo.Member;

public final class MemberDetailViewModel extends BaseViewModel {
    private ObservableField<MemberDisplayType> displayType;
    private ObservableValue<Member> memberHolder;
    private ObservableBoolean subscribeEnabled;
    private ObservableBoolean collectionEnabled;

    public MemberDetailViewModel(@NonNull final Member member, @NonNull MemberDisplayType type) {
        super();
        this.memberHolder = new ObservableValue<>(member);
        this.displayType = new ObservableField<>(type);
        // Both flags start false; callers enable them through the returned ObservableBoolean
        // objects.
        this.subscribeEnabled = new ObservableBoolean(false);
        this.collectionEnabled = new ObservableBoolean(false);
    }

    public ObservableField<MemberDisplayType> getDisplayType() {
        return displayType;
    }

    public ObservableValue<Member> getMemberHolder() {
        return memberHolder;
    }

    public ObservableBoolean getSubscribeEnabled() {
        return subscribeEnabled;
    }

    public ObservableBoolean getCollectionEnabled() {
        return collectionEnabled;
    }

    public enum MemberDisplayType {
        SUBSCRIBE_MEMBER_LIST,
        SUBSCRIBE_MEMBER_SELECT,
        COLLECTION,
    }
}
