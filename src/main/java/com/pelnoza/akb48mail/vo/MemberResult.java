/*
 * Holds a count plus the list of MemberMail entries from a response. The list starts as an empty
 * ArrayList, and its setter throws on null.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MemberResult {
    /**
     * The JSON key is spelled mailCount in camelCase, unlike the snake_case member_mails below, so
     * renaming either key breaks only that field.
     */
    @SerializedName("mailCount")
    private int count;

    /**
     * An empty ArrayList by default, so a response without member_mails still yields a list to
     * walk.
     */
    @SerializedName("member_mails")
    private List<MemberMail> memberMailList = new ArrayList<>();

    public final int getCount() {
        return this.count;
    }

    public final List<MemberMail> getMemberMailList() {
        return this.memberMailList;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setMemberMailList(List<MemberMail> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.memberMailList = list;
    }
}
