/*
 * Static logging entry points grouped in a nested Logger class; log forwards to Logger.debug, and
 * each Logger method runs Intrinsics null checks on its arguments and nothing more.
 */
package com.pelnoza.akb48mail.util;

import kotlin.jvm.internal.Intrinsics;
public final class ErrorLogger {

    public static final Logger LOGGER = new Logger(null);

    public static void log(String tag, String message) {
        Logger.debug(tag, message);
    }

    public static final class Logger {
        private Logger() {
        }

        public Logger(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public static void info(String tag, String message) {
            Intrinsics.checkParameterIsNotNull(tag, "tag");
        }

        public static void debug(String tag, String message) {
            Intrinsics.checkParameterIsNotNull(tag, "tag");
        }

        public static void error(String tag, Throwable throwable) {
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        }
    }
}
