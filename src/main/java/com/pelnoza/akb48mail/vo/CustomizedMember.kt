/*
 * Holds one customized member entry that Gson fills from snake_case JSON keys and that can be
 * passed between Android components through a Parcel. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order.
 */
package com.pelnoza.akb48mail.vo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * カスタムメンバー
 */
data class CustomizedMember(
    // ID
    val id: Int,

    // 名前
    val name: String,

    // 画像 URL
    @SerializedName("image_url")
    val imageUrl: String,

    // カスタマイズ名
    @SerializedName("customized_name")
    val customizedName: String?,

    // 並び順
    @SerializedName("sort_number")
    val sortNumber: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is id, name, imageUrl, customizedName, sortNumber. createFromParcel
        // reads back in this exact order.
        with(dest) {
            writeInt(id)
            writeString(name)
            writeString(imageUrl)
            writeString(customizedName)
            writeInt(sortNumber)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomizedMember> {
        /**
         * name and imageUrl are asserted non-null with !!. If either slot holds a null string,
         * reading throws NullPointerException. customizedName stays nullable.
         */
        override fun createFromParcel(source: Parcel) = CustomizedMember(
            id = source.readInt(),
            name = source.readString()!!,
            imageUrl = source.readString()!!,
            customizedName = source.readString(),
            sortNumber = source.readInt()
        )

        override fun newArray(size: Int): Array<CustomizedMember?> = arrayOfNulls(size)
    }
}
