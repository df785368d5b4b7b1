/*
 * Groups a receive date with its list of Photo objects. Gson fills it from JSON through the
 * SerializedName keys, and it passes between Android components as a Parcelable. The parcel layout
 * is the date, then the photo count, then each Photo's own parcel data in list order, and Creator
 * reads these back in that same order.
 */
package com.pelnoza.akb48mail.vo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AllPhotos (
    @SerializedName("receive_date")
    var receiveDate: String? = null,
    @SerializedName("photos")
    var allPhotos: MutableList<Photo> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(receiveDate)

        parcel.writeInt(allPhotos.count())
        allPhotos.forEach { item ->
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator() : Parcelable.Creator<AllPhotos> {
        override fun createFromParcel(`in`: Parcel): AllPhotos {
            val receiveDate = `in`.readString()

            val allPhotos = mutableListOf<Photo>()
            // The count read here sets the number of passes, and each pass hands the parcel to
            // Photo's creator to read one photo.
            repeat(`in`.readInt()) {
                allPhotos.add(Photo.CREATOR.createFromParcel(`in`) as Photo)
            }

            return AllPhotos(receiveDate, allPhotos)
        }

        override fun newArray(size: Int): Array<AllPhotos?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllPhotos> = Creator()
    }
}
