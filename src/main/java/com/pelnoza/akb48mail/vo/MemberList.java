/*
 * Arranges members by group and team. AllMember pairs a Group with its teams, and each TeamMember
 * pairs a team name with a list of Member. groupCount comes from JSON rather than from
 * allMembers.size(), so the two may disagree. TeamMember's team name is the one value here that is
 * kept from ever reaching callers as null.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MemberList {
    @SerializedName("all_members")
    private List<AllMember> allMembers;

    /**
     * Reads as 0 when group_count is missing.
     */
    @SerializedName("group_count")
    private int groupCount;

    public final class AllMember {
        @SerializedName("group")
        private Group group;

        @SerializedName("team_members")
        private List<TeamMember> teamMembers;

        public AllMember() {
        }

        public final Group getGroup() {
            return this.group;
        }

        public final List<TeamMember> getTeamMembers() {
            return this.teamMembers;
        }

        public final void setGroup(Group group) {
            this.group = group;
        }

        public final void setTeamMembers(List<TeamMember> list) {
            this.teamMembers = list;
        }
    }

    public final class TeamMember {
        @SerializedName("members")
        private List<Member> members;

        /**
         * Starts as an empty string, but Gson can still store null here when the JSON sends
         * team_name as null.
         */
        @SerializedName("team_name")
        private String teamName = "";

        public TeamMember() {
        }

        public final List<Member> getMembers() {
            return this.members;
        }

        public final String getTeamName() {
            // Maps a stored null to "", so callers always get a string even when the JSON held
            // null.
            return this.teamName == null ? "" : this.teamName;
        }

        public final void setMembers(List<Member> list) {
            this.members = list;
        }

        public final void setTeamName(String teamName) {
            // Throws on null, so this setter cannot be the path by which teamName becomes null.
            Intrinsics.checkParameterIsNotNull(teamName, "<set-?>");
            this.teamName = teamName;
        }
    }

    public final List<AllMember> getAllMembers() {
        return this.allMembers;
    }

    public final int getGroupCount() {
        return this.groupCount;
    }

    public final void setAllMembers(List<AllMember> list) {
        this.allMembers = list;
    }

    public final void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }
}
