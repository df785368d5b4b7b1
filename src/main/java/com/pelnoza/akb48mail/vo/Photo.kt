/*
 * Holds an attached photo as Gson fills it from JSON. photoType and order have no SerializedName,
 * so Gson matches them by property name. writeToParcel and Creator use the same field order, with
 * the favorite flag stored as 1 or 0.
 */
package com.pelnoza.akb48mail.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 添付的なフォト
 */
data class Photo(
    @SerializedName("id")
    var id: String = "",
    var photoType: Int = 0,
    @SerializedName("mail_id")
    var mailId: String = "",
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("thumbnail_image_url")
    var thumbnailImageUrl: String? = null,
    @SerializedName("is_favorite")
    var isFavorite: Boolean = false,
    var order: Int = 0) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(id)
        parcel.writeInt(photoType)
        parcel.writeString(mailId)
        parcel.writeString(imageUrl)
        parcel.writeString(thumbnailImageUrl)
        // true is written as 1 and false as 0, and any nonzero value reads back as true.
        parcel.writeInt(if(isFavorite) 1 else 0)
        parcel.writeInt(order)
    }

    class Creator : Parcelable.Creator<Photo> {
        override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
        override fun createFromParcel(source: Parcel): Photo = Photo(
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readInt()
        )
    }

    companion object {
        /**
         * Static field through which Android reads Photo from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = Creator()
    }
}
