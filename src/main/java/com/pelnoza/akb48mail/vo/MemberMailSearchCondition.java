/*
 * Adds a member id to the inherited SearchCondition fields; the id starts at zero until
 * setMemberId runs.
 */
package com.pelnoza.akb48mail.vo;

public final class MemberMailSearchCondition extends SearchCondition {
    private int memberId;

    public final int getMemberId() {
        return this.memberId;
    }

    public final void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
