/*
 * Pairs a group with its course subscriptions, read by Gson and passed as a Parcelable;
 * writeToParcel and Creator must agree on the order: group, list flag, count, then each
 * subscription.
 */
package com.pelnoza.akb48mail.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReceivingMember(
    @SerializedName("group")
    var group: Group? = null,

    @SerializedName("courses")
    var subscriptions: List<Subscription>? = null
): Parcelable {

    /**
     * Keeps purchased courses only; a group id of 0 or a null list gives an empty list, but a null
     * group is not equal to 0, so it still filters.
     */
    fun getAvailableCourses(): List<Subscription> =
        if (group?.id == 0) emptyList()
        else subscriptions?.filter {
            it.course.isPurchased
        } ?: emptyList()

    /**
     * A matching course with a null name makes this throw.
     */
    fun getUnavailableCourseNames() =
        subscriptions?.filter { it.course.isOnHold || it.course.isPaused }?.map { it.course.name!! } ?: emptyList()

    override fun describeContents(): Int = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) {
        writeParcel.writeParcelable(group, flags)

        // 1 marks a present subscription list, 0 a null one
        subscriptions?.let {
            writeParcel.writeInt(1)
            writeParcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(writeParcel, 0)
            }
        } ?: run {
            writeParcel.writeInt(0)
        }
    }

    class Creator: Parcelable.Creator<ReceivingMember> {
        /**
         * Arguments are evaluated left to right, so the group is read before the list flag, as
         * written.
         */
        override fun createFromParcel(readParcel: Parcel) =
            ReceivingMember(readParcel.readParcelable(ReceivingMember::class.java.classLoader),
                if (readParcel.readInt() != 0) ArrayList<Subscription>().apply {
                    // The bound is read once, consuming the count; a count of 0 gives an empty
                    // list, not null.
                    for (i in 0 until readParcel.readInt()) {
                        add(Subscription.CREATOR.createFromParcel(readParcel))
                    }
                } else null)

        override fun newArray(size: Int): Array<ReceivingMember?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceivingMember> = Creator()
    }

}
