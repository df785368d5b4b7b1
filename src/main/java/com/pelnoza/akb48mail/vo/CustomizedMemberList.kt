package com.pelnoza.akb48mail.vo

import e.a.b.x.JsonName

/**
 * カスタムメンバーの一覧
 */
data class CustomizedMemberList(
    /**
     * カスタムメンバーの一覧
     */
    @JsonName("customized_member_list") val customizedMembers: List<CustomizedMember>
)
