/*
 * String helpers: AES/CBC encryption of a string into Base64 text, reduction of an id string to
 * its digits as an Int, and HTML-to-Spanned conversion through the Html.fromHtml form that suits
 * the running API level.
 */
package com.pelnoza.akb48mail.ext

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Base64
import com.pelnoza.akb48mail.util.ErrorLogger
import java.security.MessageDigest
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

fun String.encryptWith(key: String, iv: String): String {
    val encryptedString = try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val messageDigest = MessageDigest.getInstance("SHA-256")

        // The key is padded with '0' to at least 16 characters and then hashed; SHA-256 always
        // yields 32 bytes, so the AES key is 256-bit whatever the key's length.
        val keyBytes = messageDigest.digest(key.padEnd(16, '0').toByteArray())
        val secretKeySpec = SecretKeySpec(keyBytes, "AES")

        val ivParam: AlgorithmParameterSpec =
            IvParameterSpec(iv.padEnd(16, '0').substring(0, 16).toByteArray())

        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParam)
        cipher.doFinal(this.toByteArray())
    } catch (e: Exception) {
        ErrorLogger.log("String.encryptWith", e.localizedMessage)
        null
    }
    // Any failure above is logged and comes back as an empty string, not an exception.
    return encryptedString?.let { Base64.encodeToString(it, Base64.NO_WRAP) } ?: ""
}

/**
 * Keeps only the digits, e.g. "mail_0042" gives 42; no digits, or too many for an Int, throws
 * NumberFormatException.
 */
fun String.parseMailIdToInt() = replace("[^0-9]".toRegex(), "").toInt()

fun String.toSpanned(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}
