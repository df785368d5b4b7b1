/*
 * Describes one course that Gson parses from JSON, with three read-only properties that compare
 * status against the companion constants 1, 2 and 3. It is Parcelable: writeToParcel writes its
 * ten fields in declaration order, and Creator passes the reads by position to the constructor.
 * Reordering or adding a field therefore needs the same change on both sides.
 */
package com.pelnoza.akb48mail.vo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Course (
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("number")
    var number: Int = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("available")
    var available: Boolean = false,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("product_id")
    var productId: String? = null,
    @SerializedName("group_id")
    var groupId: Int = 0,
    @SerializedName("enable_select_number")
    var enableSelectNumber: Int = 0
) : Parcelable {

    /**
     * Whether the course status is purchased.
     */
    val isPurchased: Boolean
        get() {
            // Any status other than 1, 2 or 3, such as the default 0, makes all three of these
            // properties false.
            return status == COURSE_STATUS_PURCHASED
        }

    /**
     * Whether the course status is on hold.
     */
    val isOnHold: Boolean
        get() {
            return status == COURSE_STATUS_ON_HOLD
        }

    /**
     * Whether the course status is paused.
     */
    val isPaused: Boolean
        get() {
            return status == COURSE_STATUS_PAUSED
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(number)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(price)
        // available is written as 1 or 0, and Creator reads any nonzero int as true.
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeInt(status)
        parcel.writeString(productId)
        parcel.writeInt(groupId)
        parcel.writeInt(enableSelectNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator(): Parcelable.Creator<Course> {
        override fun createFromParcel(`in`: Parcel): Course {
            // Arguments follow the write order: id, number, name, description, price, available,
            // status, productId, groupId, enableSelectNumber.
            return Course(
                `in`.readInt(),
                `in`.readInt(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt() != 0,
                `in`.readInt(),
                `in`.readString(),
                `in`.readInt(),
                `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<Course?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Course> = Creator()
        /**
         * These status codes are checked by isPurchased, isOnHold and isPaused.
         */
        const val COURSE_STATUS_PURCHASED = 1
        const val COURSE_STATUS_ON_HOLD = 2
        const val COURSE_STATUS_PAUSED = 3
    }
}
