/*
 * Wraps a value of any type together with a status and an optional Error, and is immutable once
 * built. The static error, loading and success methods delegate to Companion, which sets the
 * matching status. Only error stores an Error; loading and success leave it null. equals and
 * hashCode both cover status, error and data, so two Resources are equal exactly when all three
 * match, with nulls counting as equal to nulls.
 */
package com.pelnoza.akb48mail.vo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {

    public static final Companion Companion = new Companion(null);
    private final Error error;
    private final T data;
    private final Status status;

    /**
     * Throws if status is null; data and error may both be null.
     */
    public Resource(Status status, T data, Error error) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.status = status;
        this.data = data;
        this.error = error;
    }

    /**
     * Keeps the data passed in, so an error result can still carry the last value the caller had.
     */
    public static <T> Resource<T> error(Error error, T data) {
        return Companion.error(error, data);
    }

    public static <T> Resource<T> loading(T data) {
        return Companion.loading(data);
    }

    public static <T> Resource<T> success(T data) {
        return Companion.success(data);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> Resource<T> error(Error error, T data) {
            return new Resource<>(Status.ERROR, data, error);
        }

        public final <T> Resource<T> loading(T data) {
            return new Resource<>(Status.LOADING, data, null);
        }

        public final <T> Resource<T> success(T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }
    }

    public boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            return true;
        }
        // Compares exact runtime classes. Type arguments are erased, so a Resource<String> and a
        // Resource<Object> holding equal values compare equal.
        if (obj == null || !Intrinsics.areEqual(Resource.class, obj.getClass())) {
            return false;
        }
        Resource resource = (Resource) obj;
        if (this.status != resource.status) {
            return false;
        }
        Error error = this.error;
        // Either both errors are null or they must be equal by Error.equals; one null and one set
        // means not equal.
        if (error != null ? !Intrinsics.areEqual(error, resource.error) : resource.error != null) {
            return false;
        }
        T data = this.data;
        Object otherData = resource.data;
        if (data != null) {
            result = Intrinsics.areEqual(data, otherData);
        } else {
            result = otherData == null;
        }
        return result;
    }

    public final T getData() {
        return this.data;
    }

    public final Error getError() {
        return this.error;
    }

    public final Status getStatus() {
        return this.status;
    }

    public int hashCode() {
        // For example, with error and data both null this works out to status.hashCode() * 961,
        // since each null adds 0 before the next multiply by 31.
        int hashCode = this.status.hashCode() * 31;
        Error error = this.error;
        hashCode = (hashCode + (error != null ? error.hashCode() : 0)) * 31;
        T data = this.data;
        return hashCode + (data != null ? data.hashCode() : 0);
    }

    public String toString() {
        String message;
        StringBuilder sb;
        // Pulls the message from error.getData(). If that Data is null, the text shows
        // message='null', and with no error the message part is left out entirely.
        if (this.error != null) {
            Error.Data errorData = this.error.getData();
            message = "Resource{status=" + this.status + ", message='" + (errorData != null ? errorData.getMessage() : null) + '\'';
        } else {
            message = "Resource{status=" + this.status;
        }
        sb = new StringBuilder().append(message);
        // Appends data and the closing brace in both branches, giving for example
        // Resource{status=..., message='x', data=...}.
        sb.append(", data=" + this.data + '}');
        return sb.toString();
    }
}
