/*
 * Holds one sender's details, filled by Gson from JSON, with every field nullable. To put the
 * nullable id in a Parcel, the code writes a presence flag before it. The six strings are written
 * in declaration order, and Creator reads the flag and strings back in that same order.
 */
package com.pelnoza.akb48mail.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 送信者(メンバー)一覧情報
 */

data class Member(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("team_name")
    var teamName: String? = null,
    @SerializedName("realname_ko")
    var nameKo: String? = null,
    @SerializedName("realname_in")
    var nameIn: String? = null,
    @SerializedName("realname_th")
    var nameTh: String? = null) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        // For example, an id of 5 writes 1 and then 5, while a null id writes only 0.
        if( id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString gives it back, so the strings need no flag.
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(teamName)
        parcel.writeString(nameKo)
        parcel.writeString(nameIn)
        parcel.writeString(nameTh)

    }

    class Creator : Parcelable.Creator<Member> {
        override fun newArray(size: Int): Array<Member?> = arrayOfNulls(size)
        override fun createFromParcel(source: Parcel): Member = Member(
            if(source.readInt() !=0)  source.readInt() else null,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )
    }

    companion object {
        /**
         * Android finds the creator through this static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Member> = Creator()
    }

}
