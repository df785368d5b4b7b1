/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Both methods build the key and IV from the same key string, so
 * decrypt reverses encrypt only when given the identical key. Any of the caught crypto exceptions
 * ends in a null result instead of being thrown to the caller.
 */
package com.pelnoza.akb48mail.util

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    fun encrypt(key: String, str: String): String? {
        try {
            // keyBytes takes as many UTF-8 bytes as the key has characters, so a 16-character
            // ASCII key gives all 16 bytes for AES-128, while a key with multibyte characters is
            // cut short.
            val keyBytes = ByteArray(key.length)
            val passwordBytes = key.toByteArray(Charset.forName(CHARSET))
            System.arraycopy(passwordBytes, 0, keyBytes, 0, keyBytes.size)
            val secretKeySpec = SecretKeySpec(keyBytes, ALGORITHM)
            // the key itself is used as the IV
            val iv = key.substring(0, key.length)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // CBC needs a 16-byte IV, so init succeeds only when the key's UTF-8 bytes number
            // exactly 16; any other length throws here and the method returns null.
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(iv.toByteArray(Charsets.UTF_8)))
            val encryptByteArray = cipher.doFinal(str.toByteArray(Charset.forName(CHARSET)))
            // Base64.DEFAULT breaks long output into lines and ends it with a newline; decrypt
            // accepts that form back.
            return String(Base64.encode(encryptByteArray, Base64.DEFAULT))
        } catch (ex: NoSuchAlgorithmException) {
        } catch (ex: NoSuchPaddingException) {
        } catch (ex: InvalidKeyException) {
        } catch (ex: InvalidAlgorithmParameterException) {
        } catch (ex: IllegalBlockSizeException) {
        } catch (ex: BadPaddingException) {
        } catch (ex: UnsupportedEncodingException) {
        }

        return null
    }

    fun decrypt(key: String, str: String): String? {
        try {
            val keyBytes = ByteArray(key.length)
            val passwordBytes = key.toByteArray(Charset.forName(CHARSET))
            System.arraycopy(passwordBytes, 0, keyBytes, 0, keyBytes.size)
            val secretKeySpec = SecretKeySpec(keyBytes, ALGORITHM)
            // the key itself is used as the IV
            val iv = key.substring(0, key.length)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(iv.toByteArray(Charset.forName(CHARSET))))
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which none of
            // the catches below handle; a wrong key usually ends in BadPaddingException and a null
            // result.
            val decryptByteArray = cipher.doFinal(Base64.decode(str.toByteArray(), Base64.DEFAULT))
            return String(decryptByteArray)
        } catch (ex: NoSuchAlgorithmException) {
        } catch (ex: NoSuchPaddingException) {
        } catch (ex: InvalidKeyException) {
        } catch (ex: InvalidAlgorithmParameterException) {
        } catch (ex: IllegalBlockSizeException) {
        } catch (ex: BadPaddingException) {
        } catch (ex: UnsupportedEncodingException) {
        }

        return null
    }

    private const val ALGORITHM = "AES"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val CHARSET = "UTF-8"
}
