/*
 * Request body Gson builds for receipt verification, with each receipt sent beside its signature
 * under the given keys.
 */
package com.pelnoza.akb48mail.vo

import com.google.gson.annotations.SerializedName

/**
 * レシート認証送信のためのデータ（API)
 */
class ReceiptRequest {

    @SerializedName("receipts")
    var receipts: List<Receipt>? = null

    data class Receipt (
        @SerializedName("receipt")
        var receipt: String,
        @SerializedName("signature")
        var signature: String
    )
}
