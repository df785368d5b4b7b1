/*
 * Wraps the receiving members and flattens them into a Parcel as a count followed by each member
 * in order, which createFromParcel reads back through ReceivingMember.CREATOR.
 */
package com.pelnoza.akb48mail.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscribeMemberList(
    @SerializedName("receiving_members")
    var receivingMembers: List<ReceivingMember>
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) {
        // No null flag is written because the list is non-null; an empty list writes just a 0
        // count.
        writeParcel.writeInt(receivingMembers.size)
        receivingMembers.forEach {
            it.writeToParcel(writeParcel, 0)
        }
    }

    class Creator: Parcelable.Creator<SubscribeMemberList> {
        override fun createFromParcel(readParcel: Parcel): SubscribeMemberList {
            val receivingMembers = ArrayList<ReceivingMember>()
            // The range bound is read once before looping, consuming the count written first.
            for (i in 0 until readParcel.readInt()) {
                receivingMembers.add(ReceivingMember.CREATOR.createFromParcel(readParcel))
            }
            return SubscribeMemberList(receivingMembers)
        }

        override fun newArray(size: Int): Array<SubscribeMemberList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscribeMemberList> = Creator()
    }
}
