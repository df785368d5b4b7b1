/*
 * Pairs a Member with an unread count and a creation time string, as read from JSON or built by
 * code. The plain constructor and the setters throw on a null member or createdAt. The mask
 * constructor fills defaults for the count and the time but never for the member.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MemberMail {
    @SerializedName("member")
    private Member member;

    @SerializedName("unread_count")
    private int unReadCount;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Throws if member or createdAt is null; unReadCount is a primitive and needs no check.
     */
    public MemberMail(Member member, int unReadCount, String createdAt) {
        Intrinsics.checkParameterIsNotNull(member, "member");
        Intrinsics.checkParameterIsNotNull(createdAt, "createdAt");
        this.member = member;
        this.unReadCount = unReadCount;
        this.createdAt = createdAt;
    }

    public MemberMail(Member member, int unReadCount, String createdAt, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never tested, so member always passes through and the null check still applies.
        // For example, mask 6 gives (member, 0, "").
        this(member, (mask & 2) != 0 ? 0 : unReadCount, (mask & 4) != 0 ? "" : createdAt);
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final Member getMember() {
        return this.member;
    }

    public final int getUnReadCount() {
        return this.unReadCount;
    }

    public final void setCreatedAt(String createdAt) {
        Intrinsics.checkParameterIsNotNull(createdAt, "<set-?>");
        this.createdAt = createdAt;
    }

    public final void setMember(Member member) {
        Intrinsics.checkParameterIsNotNull(member, "<set-?>");
        this.member = member;
    }

    public final void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
