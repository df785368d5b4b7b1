/*
 * Holds one mail from JSON keys mapped by SerializedName: its member, group, subject, body and
 * detail URL in raw form plus Korean, Indonesian and Thai variants, with unread, star, read-later
 * and image flags. Every field is a var with a default, so an instance can be built empty and
 * filled in later. writeToParcel and createFromParcel must write and read the same sequence. A new
 * field has to go in at the same position in both.
 */
package com.pelnoza.akb48mail.vo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * メール
 */
data class Mail (
    // メール ID
    @SerializedName("id") var id: String = "",

    @SerializedName("member") var member: Member? = null,

    // グループ情報
    @SerializedName("group") var group: Group? = null,

    // 件名(Raw)
    @SerializedName(value = "subject") var subject: String? = null,

    // 件名(韓国語)
    @SerializedName(value = "subject_ko") var subjectKo: String? = null,

    // 件名(インドネシア語)
    @SerializedName(value = "subject_in") var subjectIn: String? = null,

    // 件名(タイ語)
    @SerializedName(value = "subject_th") var subjectTh: String? = null,

    // 内容(Raw)
    @SerializedName(value = "content") var content: String? = null,

    // 内容(韓国語)
    @SerializedName(value = "content_ko") var contentKo: String? = null,

    // 内容(インドネシア語)
    @SerializedName(value = "content_in") var contentIn: String? = null,

    // 内容(タイ語)
    @SerializedName(value = "content_th") var contentTh: String? = null,

    // 未読かどうか
    @SerializedName(value = "is_unread") var isUnread: Boolean = false,

    // スターつき/なしか
    @SerializedName(value = "is_star") var isStar: Boolean = false,

    // あとで読むに入っているか?
    @SerializedName(value = "is_read_later") var isReadLater: Boolean = false,

    // 画像があるかどうか
    @SerializedName(value = "is_image") var isImage: Boolean = false,

    // メール詳細 URL
    @SerializedName(value = "detail_url") var detailUrl: String = "",

    // 韓国語版メール詳細 URL
    @SerializedName(value = "detail_url_ko") var detailUrlKo: String? = null,

    // インドネシア語版メール詳細 URL
    @SerializedName(value = "detail_url_in") var detailUrlIn: String? = null,

    // タイ語版メール詳細 URL
    @SerializedName(value = "detail_url_th") var detailUrlTh: String? = null,

    // 受信日時
    @SerializedName(value = "receive_time") var receiveTime: String? = null,

    // 受信日時
    @SerializedName(value = "receive_datetime") var receiveDatetime: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            // member is written by hand after a marker int: 1 means Member data follows, 0 means
            // none. member!! is needed because a smart cast isn't allowed on a mutable var.
            if (member != null) {
                writeInt(1)
                member!!.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }
            // group is written with writeParcelable, which stores its own class information and
            // null state, so it needs no marker.
            writeParcelable(group, flags)
            writeString(subject)
            writeString(subjectKo)
            writeString(subjectIn)
            writeString(subjectTh)
            writeString(content)
            writeString(contentKo)
            writeString(contentIn)
            writeString(contentTh)
            // Booleans are stored as 1 or 0. The reader treats any non-zero int as true, so isStar
            // true becomes 1 and reads back as true.
            writeInt(if (isUnread) 1 else 0)
            writeInt(if (isStar) 1 else 0)
            writeInt(if (isReadLater) 1 else 0)
            writeInt(if (isImage) 1 else 0)
            // detailUrl is a non-null String and is read back with !!. The nullable URL variants
            // that follow may be null.
            writeString(detailUrl)
            writeString(detailUrlKo)
            writeString(detailUrlIn)
            writeString(detailUrlTh)
            writeString(receiveTime)
            writeString(receiveDatetime)
        }
    }

    companion object CREATOR : Parcelable.Creator<Mail> {

        /**
         * Each read follows the write order. id is asserted non-null. group is restored with
         * Mail's class loader.
         */
        override fun createFromParcel(source: Parcel) = Mail(
            id = source.readString()!!,
            member = if (source.readInt() != 0) {
                // A non-zero marker means Member fields follow. They are read directly by
                // Member.CREATOR, matching the unwrapped write of member.
                Member.CREATOR.createFromParcel(source)
            } else {
                // A zero marker means nothing was written for member, so the next read starts at
                // group.
                null
            },
            group = source.readParcelable(Mail::class.java.classLoader),
            subject = source.readString(),
            subjectKo = source.readString(),
            subjectIn = source.readString(),
            subjectTh = source.readString(),
            content = source.readString(),
            contentKo = source.readString(),
            contentIn = source.readString(),
            contentTh = source.readString(),
            isUnread = source.readInt() != 0,
            isStar = source.readInt() != 0,
            isReadLater = source.readInt() != 0,
            isImage = source.readInt() != 0,
            detailUrl = source.readString()!!,
            detailUrlKo = source.readString(),
            detailUrlIn = source.readString(),
            detailUrlTh = source.readString(),
            receiveTime = source.readString(),
            receiveDatetime = source.readString()
        )

        /**
         * Returns an array of the requested size with every slot null. It is used when a Parcel
         * restores an array of Mail.
         */
        override fun newArray(size: Int): Array<Mail?> = arrayOfNulls(size)
    }
}
