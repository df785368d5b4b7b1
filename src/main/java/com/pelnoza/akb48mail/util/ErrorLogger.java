package com.pelnoza.akb48mail.util;

public final class ErrorLogger {

    /**
     * This is the one shared instance. The constructor ignores its argument, so passing null is
     * fine.
     */
    public static final Logger LOGGER = new Logger(null);

    public static final class Logger {
        private Logger() {
        }

        /**
         * The marker argument is never read. The constructor just delegates to the private
         * constructor.
         */
        public Logger(f.y.d.g_2 marker) {
            this();
        }

        public final void info(String tag, String message) {
            f.y.d.k.c(tag, "tag");
        }

        public final void debug(String tag, String message) {
            f.y.d.k.c(tag, "tag");
        }

        public final void error(String tag, Throwable throwable) {
            f.y.d.k.c(tag, "tag");
            f.y.d.k.c(throwable, "throwable");
        }
    }
}
