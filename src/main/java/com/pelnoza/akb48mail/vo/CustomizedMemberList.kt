package com.pelnoza.akb48mail.vo

import com.google.gson.annotations.SerializedName

/**
 * カスタムメンバーの一覧
 */
data class CustomizedMemberList(
    /**
     * カスタムメンバーの一覧
     */
    @SerializedName("customized_member_list") val customizedMembers: List<CustomizedMember>
)
