/*
 * Holds one page of the mail list as Gson fills it from JSON under the keys in SerializedName,
 * plus the counts and a next-page flag. writeToParcel writes the fields in a fixed order, then the
 * number of mails, then each Mail. Creator reads them back in that same order, so both methods
 * must change together.
 */
package com.pelnoza.akb48mail.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * アプリ内で使用するメールの一覧
 */
data class MailResult (
    var id: Int = 0,
    @SerializedName("mail_count")
    var mailCount: Int = 0,
    @SerializedName("has_next_page")
    var hasNextPage: Boolean = false,
    @SerializedName("unread_count")
    var unreadCount: Int = 0,
    @SerializedName("star_count")
    var starCount: Int = 0,
    @SerializedName("mails")
    var mailList: MutableList<Mail> = ArrayList()): Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(id)
        parcel.writeInt(mailCount)
        // The flag is stored as an int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if(hasNextPage) 1 else 0)
        parcel.writeInt(unreadCount)
        parcel.writeInt(starCount)
        // The size goes before the mails so the reader knows how many to read. An empty list
        // writes only 0.
        parcel.writeInt(mailList.size)
        mailList.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    class Creator : Parcelable.Creator<MailResult> {
        override fun newArray(size: Int): Array<MailResult?> = arrayOfNulls(size)
        /**
         * Kotlin evaluates the arguments left to right, so each read matches a write in
         * writeToParcel.
         */
        override fun createFromParcel(source: Parcel): MailResult = MailResult(
            source.readInt(),
            source.readInt(),
            source.readInt() != 0,
            source.readInt(),
            source.readInt(),
            ArrayList<Mail>().apply {
                val count = source.readInt()
                for (i in 0 until count) {
                    add(Mail.CREATOR.createFromParcel(source))
                }
            }
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MailResult> = Creator()
    }
}
