/*
 * Models an error response: Error wraps an optional Data, and Data holds an integer code plus id,
 * name, message and debug message strings. Data's main constructor and its setters throw on null
 * strings. Gson writes the fields reflectively, though, so those checks only apply to code that
 * calls the constructors and setters. Each mask-taking constructor swaps in defaults before it
 * delegates to the plain one.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Error {
    @SerializedName("data")
    private Data data;

    public final class Data {
        @SerializedName("code")
        private int code;

        @SerializedName("debug_message")
        private String debugMessage;

        @SerializedName("id")
        private String id;

        @SerializedName("message")
        private String message;

        @SerializedName("name")
        private String name;

        /**
         * Throws if any of the four strings is null; code is a primitive and needs no check.
         */
        public Data(String id, int code, String name, String message, String debugMessage) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(message, "message");
            Intrinsics.checkParameterIsNotNull(debugMessage, "debugMessage");
            this.id = id;
            this.code = code;
            this.name = name;
            this.message = message;
            this.debugMessage = debugMessage;
        }

        // Default-argument constructor: each bit of mask selects the default for the matching parameter.
        public Data(String id, int code, String name, String message, String debugMessage, int mask, DefaultConstructorMarker marker) {
            // For example, mask 5 sets bits 1 and 4, so id and name become empty strings while
            // code, message and debugMessage pass through.
            this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? 0 : code, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : message, (mask & 16) != 0 ? "" : debugMessage);
        }

        public final int getCode() {
            return this.code;
        }

        public final String getDebugMessage() {
            return this.debugMessage;
        }

        public final String getId() {
            return this.id;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getName() {
            return this.name;
        }

        public final void setCode(int code) {
            this.code = code;
        }

        public final void setDebugMessage(String debugMessage) {
            // Each string setter throws on null, so code that uses only the constructors and
            // setters never leaves a Data string null.
            Intrinsics.checkParameterIsNotNull(debugMessage, "<set-?>");
            this.debugMessage = debugMessage;
        }

        public final void setId(String id) {
            Intrinsics.checkParameterIsNotNull(id, "<set-?>");
            this.id = id;
        }

        public final void setMessage(String message) {
            Intrinsics.checkParameterIsNotNull(message, "<set-?>");
            this.message = message;
        }

        public final void setName(String name) {
            Intrinsics.checkParameterIsNotNull(name, "<set-?>");
            this.name = name;
        }
    }

    public Error() {
        // Passes mask 1, which selects the default for data, so a no-argument Error starts with
        // null data; the marker is passed as null.
        this(null, 1, null);
    }

    public Error(Data data) {
        this.data = data;
    }

    public Error(Data data, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask replaces data with null; every other bit is ignored.
        this((mask & 1) != 0 ? null : data);
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
