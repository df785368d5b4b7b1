/*
 * Describes a group's member-selection data: the group, a course, the maximum number that may be
 * selected, and the teams. Each TeamMember carries a team name and a list of Subscriber entries.
 * Each Subscriber links a course id, a Member and its own team name. Every field is null, or zero
 * for the integers, until JSON or a setter fills it.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GroupMemberList {
    @SerializedName("course")
    private Course course;

    @SerializedName("group")
    private Group group;

    /**
     * Reads as 0 when max_select_number is missing, and nothing here checks that it is positive.
     */
    @SerializedName("max_select_number")
    private int maxSelectNumber;

    @SerializedName("team_members")
    private List<TeamMember> teamMembers;

    /**
     * A non-static inner class, so Java code can only create it through an enclosing instance, as
     * in list.new TeamMember().
     */
    public final class TeamMember {
        @SerializedName("subscribers")
        private List<Subscriber> subscribers;

        @SerializedName("team_name")
        private String teamName;

        public TeamMember() {
        }

        public final List<Subscriber> getSubscribers() {
            return this.subscribers;
        }

        public final String getTeamName() {
            return this.teamName;
        }

        public final void setSubscribers(List<Subscriber> list) {
            this.subscribers = list;
        }

        public final void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }

    /**
     * Also a non-static inner class, so it needs an enclosing GroupMemberList to be created from
     * code.
     */
    public final class Subscriber {
        @SerializedName("course_id")
        private int courseId;

        @SerializedName("member")
        private Member member;

        /**
         * Holds its own team_name, read independently of the enclosing TeamMember's, and nothing
         * here makes the two agree.
         */
        @SerializedName("team_name")
        private String teamName;

        public Subscriber() {
        }

        public final int getCourseId() {
            return this.courseId;
        }

        public final Member getMember() {
            return this.member;
        }

        public final String getTeamName() {
            return this.teamName;
        }

        public final void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public final void setMember(Member member) {
            this.member = member;
        }

        public final void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }

    public final Course getCourse() {
        return this.course;
    }

    public final Group getGroup() {
        return this.group;
    }

    public final int getMaxSelectNumber() {
        return this.maxSelectNumber;
    }

    public final List<TeamMember> getTeamMembers() {
        return this.teamMembers;
    }

    public final void setCourse(Course course) {
        this.course = course;
    }

    public final void setGroup(Group group) {
        this.group = group;
    }

    public final void setMaxSelectNumber(int maxSelectNumber) {
        this.maxSelectNumber = maxSelectNumber;
    }

    public final void setTeamMembers(List<TeamMember> list) {
        this.teamMembers = list;
    }
}
