/*
 * Gson fills groupList from the response's "groups" array; the field stays null when that key is
 * missing.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GroupList {

    @SerializedName("groups")
    private List<Group> groupList;

    public final List<Group> getGroupList() {
        return groupList;
    }
}
