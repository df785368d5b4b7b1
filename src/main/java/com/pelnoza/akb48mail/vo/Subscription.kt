/*
 * Pairs a course with its members and writes them to a Parcel as the course, a member count, then
 * each member; createFromParcel must read in that same order.
 */
package com.pelnoza.akb48mail.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("course")
    var course: Course,

    @SerializedName("members")
    var members: List<Member>
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) {
        // The course is written inline without a class name, so the reader calls Course.CREATOR
        // rather than readParcelable.
        course.writeToParcel(writeParcel, 0)
        writeParcel.writeInt(members.size)
        members.forEach {
            it.writeToParcel(writeParcel, 0)
        }
    }

    class Creator: Parcelable.Creator<Subscription> {
        override fun createFromParcel(readParcel: Parcel): Subscription {
            return Subscription(
                Course.CREATOR.createFromParcel(readParcel),
                ArrayList<Member>().apply {
                    // The count is read once, after the course; zero members gives an empty list.
                    for (i in 0 until readParcel.readInt()) {
                        add(Member.CREATOR.createFromParcel(readParcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Subscription?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = Creator()
    }
}
