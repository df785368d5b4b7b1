package com.pelnoza.akb48mail.vo

import com.google.gson.annotations.SerializedName

data class CourseList(
    @SerializedName("courses")
    var groups: MutableList<Course>? = null
) {
    /**
     * Product id of the first course with number 1, or null if there is none.
     */
    fun unitPriceProductId(): String? {
        // A null list or no course numbered 1 both give null. Only the first match is used.
        val unitPriceProduct = groups?.firstOrNull { it.number == 1 }

        return unitPriceProduct?.productId
    }
}
