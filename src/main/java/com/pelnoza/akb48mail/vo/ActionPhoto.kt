/*
 * Carries a map from string keys to Boolean flags through an Android Parcel. writeToParcel writes
 * the entry count, then each key followed by its flag, and Creator reads that same sequence back,
 * so the two sides must change together.
 */
package com.pelnoza.akb48mail.vo

import android.os.Parcel
import android.os.Parcelable

data class ActionPhoto(
    val photos: Map<String, Boolean>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(photos.count())
        photos.forEach {
            parcel.writeString(it.key)
            // Booleans travel as ints, with true as 1 and false as 0, and reading treats any
            // nonzero value as true.
            parcel.writeInt(if (it.value) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator() : Parcelable.Creator<ActionPhoto> {
        override fun createFromParcel(`in`: Parcel): ActionPhoto {
            val photosCount = `in`.readInt()
            // LinkedHashMap keeps the entries in the order they were read from the parcel.
            val photos = LinkedHashMap<String?, Boolean>(photosCount)
            repeat(photosCount) {
                val photoId = `in`.readString()
                val disable = `in`.readInt() != 0
                photos[photoId] = disable
            }
            @Suppress("UNCHECKED_CAST")
            return ActionPhoto(photos as Map<String, Boolean>)
        }

        override fun newArray(size: Int): Array<ActionPhoto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPhoto> = Creator()
    }
}
