/*
 * Holds user profile values for Gson; annotated properties map to snake_case JSON keys, the rest
 * keep their property names.
 */
package com.pelnoza.akb48mail.vo

import com.google.gson.annotations.SerializedName

data class UserRequest(
    var nickname: String,
    var gender: String?,
    @SerializedName("country_code")
    var countryCode: String?,
    @SerializedName("prefecture_id")
    var prefectureId: Int?,
    var birthday: String?,
    @SerializedName("member_id")
    var memberId: Int
)
