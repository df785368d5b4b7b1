package com.pelnoza.akb48mail.util

/**
 * Debug log for Kotlin callers; it writes through ErrorLogger like the rest of the app.
 */
object Logger {

    fun d(tag: String, message: String) {
        ErrorLogger.Logger.debug(tag, message)
    }
}
