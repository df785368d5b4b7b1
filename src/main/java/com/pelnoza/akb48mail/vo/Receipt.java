/*
 * Pairs a Course with a Group read from the JSON keys course and group. Either is null when its
 * key is absent, and the setters store values without checks.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

public final class Receipt {
    @SerializedName("course")
    private Course course;

    @SerializedName("group")
    private Group group;

    public final Course getCourse() {
        return this.course;
    }

    public final Group getGroup() {
        return this.group;
    }

    public final void setCourse(Course course) {
        this.course = course;
    }

    public final void setGroup(Group group) {
        this.group = group;
    }
}
