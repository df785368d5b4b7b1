/*
 * Maps the stored language preference to a fixed set of languages and derives language-specific
 * choices from it, such as which subscribe-number format string to use and how numbers are
 * separated.
 */
package com.pelnoza.akb48mail.common

import androidx.annotation.StringRes
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.util.PreferenceUtil
import java.util.Locale

object LanguageHelper {

    /**
     * The preference is uppercased, so "th" becomes TH; a value matching no constant makes valueOf
     * throw IllegalArgumentException.
     */
    fun getCurrentLanguage(): Language {
        return Language.valueOf(
            PreferenceUtil.getLanguage().uppercase(Locale.ROOT)
        )
    }

    fun isJapanese(): Boolean {
        return getCurrentLanguage() == Language.JA
    }

    fun isEnglish(): Boolean {
        return getCurrentLanguage() == Language.EN
    }

    fun isThai(): Boolean {
        return getCurrentLanguage() == Language.TH
    }

    /**
     * Only English switches to the plural format, and only for counts above 1: 2 picks the plural
     * string, while 1 or 0 picks the singular one.
     */
    fun getSubscribeNumberFormat(occurrence: Int): Int {
        return if (isEnglish() && occurrence > 1) {
            R.string.subscribe_course_list_select_subscribe_numbers_format
        } else {
            R.string.subscribe_course_list_select_subscribe_number_format
        }
    }

    fun getNumberSeparator(): String {
        return if (isThai()) " " else ", "
    }

    enum class Language(@StringRes private val stringResId: Int) {
        JA(R.string.ja),
        KO(R.string.ko),
        EN(R.string.en),
        TH(R.string.th),
        /**
         * Backticks are needed because in is a Kotlin keyword.
         */
        IN(R.string.`in`);

        fun getStringResId(): Int {
            return stringResId
        }
    }
}
