/*
 * Holds one page of photo results read from JSON: a photo total, a list of AllPhotos groups,
 * whether another page follows, and a last date. As a Parcelable it writes these fields in
 * declaration order, with each group's own parcel data nested after a group count. Creator must
 * read them in exactly that order, because Parcel fields carry no names.
 */
package com.pelnoza.akb48mail.vo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AllPhotosResult(
    @SerializedName("photo_count")
    var photoCount: Int = 0,
    @SerializedName("all_photos")
    var allPhotoResults: MutableList<AllPhotos> = mutableListOf(),
    @SerializedName("has_next_page")
    var hasNextPage: Boolean = false,
    @SerializedName("last_date")
    var lastDate: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(photoCount)

        parcel.writeInt(allPhotoResults.count())
        allPhotoResults.forEach { item ->
            item.writeToParcel(parcel, 0)
        }

        // The Boolean is stored as an int, 1 for true and 0 for false, and Creator turns any
        // nonzero int back into true.
        parcel.writeInt(if (hasNextPage) 1 else 0)
        parcel.writeString(lastDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator() : Parcelable.Creator<AllPhotosResult> {
        override fun createFromParcel(`in`: Parcel): AllPhotosResult {
            val photoCount = `in`.readInt()

            val allPhotoResults = mutableListOf<AllPhotos>()
            // Each pass lets the AllPhotos creator read one nested group before the next field is
            // read.
            repeat(`in`.readInt()) {
                allPhotoResults.add(AllPhotos.CREATOR.createFromParcel(`in`))
            }

            val hasNextPage = `in`.readInt() != 0

            val lastDate = `in`.readString()
            return AllPhotosResult(photoCount, allPhotoResults, hasNextPage, lastDate)
        }

        override fun newArray(size: Int): Array<AllPhotosResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllPhotosResult> = Creator()
    }
}
