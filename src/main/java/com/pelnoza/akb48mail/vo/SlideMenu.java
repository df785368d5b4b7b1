/*
 * Menu summary parsed by Gson from a JSON object: top-level counts for read-later, starred, unread
 * and notification items, plus a nested breakdown of receiving members. The nesting runs from
 * SlideMenu to a list of ReceivingMember, each holding a group, its unread count and a list of
 * TeamMember. Each TeamMember has a team name and a list of MemberMail, which pairs a member with
 * that member's unread count. JSON keys come from the SerializedName annotations, so renaming a
 * Java field keeps parsing intact but changing an annotation value does not.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SlideMenu {
    /**
     * Counts are primitive ints, so a key missing from the JSON leaves 0, indistinguishable from a
     * real zero.
     */
    @SerializedName("read_later_count")
    private int readLaterCount;
    @SerializedName("star_count")
    private int starCount;
    @SerializedName("all_unread_count")
    private int allUnreadCount;
    @SerializedName("unread_count")
    private int unreadCount;
    @SerializedName("notification_unread_count")
    private int notificationUnreadCount;
    /**
     * Null, not empty, when the key is absent, so callers iterating it must check for null.
     */
    @SerializedName("receiving_members")
    private List<ReceivingMember> receivingMembers;

    /**
     * An inner class, not static nested, so creating one with new needs an enclosing SlideMenu
     * instance; TeamMember and MemberMail are declared the same way.
     */
    public final class ReceivingMember {
        @SerializedName("group")
        private Group group;
        /**
         * Unread count for this group alone, held apart from the top-level totals.
         */
        @SerializedName("unread_count")
        private int unreadCount;
        @SerializedName("team_members")
        private List<TeamMember> teamMembers;

        public final Group getGroup() {
            return this.group;
        }

        public final int getUnreadCount() {
            return this.unreadCount;
        }

        public final List<TeamMember> getTeamMembers() {
            return this.teamMembers;
        }

        public final void setGroup(Group group) {
            this.group = group;
        }

        public final void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        public final void setTeamMembers(List<TeamMember> teamMembers) {
            this.teamMembers = teamMembers;
        }
    }

    public final class TeamMember {
        @SerializedName("team_name")
        private String teamName = "";
        @SerializedName("members")
        private List<MemberMail> memberMails;

        public final String getTeamName() {
            return this.teamName;
        }

        public final List<MemberMail> getMemberMails() {
            return this.memberMails;
        }

        public final void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public final void setMemberMails(List<MemberMail> memberMails) {
            this.memberMails = memberMails;
        }
    }

    public final class MemberMail {
        @SerializedName("member")
        private Member member;
        /**
         * Per-member unread count, the finest of the three unread levels in this menu.
         */
        @SerializedName("unread_count")
        private int unreadCount;

        public final Member getMember() {
            return this.member;
        }

        public final int getUnreadCount() {
            return this.unreadCount;
        }

        public final void setMember(Member member) {
            this.member = member;
        }

        public final void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }
    }

    public final int getReadLaterCount() {
        return this.readLaterCount;
    }

    public final int getStarCount() {
        return this.starCount;
    }

    public final int getAllUnreadCount() {
        return this.allUnreadCount;
    }

    public final int getUnreadCount() {
        return this.unreadCount;
    }

    public final int getNotificationUnreadCount() {
        return this.notificationUnreadCount;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public final List<ReceivingMember> getReceivingMembers() {
        return this.receivingMembers;
    }

    public final void setReadLaterCount(int readLaterCount) {
        this.readLaterCount = readLaterCount;
    }

    public final void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public final void setAllUnreadCount(int allUnreadCount) {
        this.allUnreadCount = allUnreadCount;
    }

    public final void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public final void setNotificationUnreadCount(int notificationUnreadCount) {
        this.notificationUnreadCount = notificationUnreadCount;
    }

    public final void setReceivingMembers(List<ReceivingMember> receivingMembers) {
        this.receivingMembers = receivingMembers;
    }
}
