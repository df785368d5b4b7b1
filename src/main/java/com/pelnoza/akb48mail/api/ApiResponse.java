/*
 * Wraps either a Retrofit Response or a failed call's Throwable into one result object that
 * callers read through getters. A successful response keeps its parsed body. A failed one keeps a
 * null body and tries to decode the error body as JSON into an error object. A Throwable becomes
 * status 500 with no body and is logged under TAG.
 */
package com.pelnoza.akb48mail.api;

import com.pelnoza.akb48mail.util.ErrorLogger;
import com.pelnoza.akb48mail.vo.ErrorResult;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ApiResponse<T> {
    private final int statusCode;
    private final T body;
    /**
     * Stays 0 unless the error body is not valid JSON, in which case it becomes 500; it is kept
     * separately from statusCode.
     */
    private int errorStatus;
    private com.pelnoza.akb48mail.vo.Error error;

    private static final String TAG;

    static {
        new Companion(null);
        String simpleName = ApiResponse.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "ApiResponse::class.java.simpleName");
        TAG = simpleName;
    }

    public ApiResponse(Response<T> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        this.statusCode = response.code();

        if (response.isSuccessful()) {
            this.body = response.body();
        } else {
            // body is final, so each branch must assign it exactly once; the error branch always
            // ends by assigning null.
            T t = null;
            if (response.errorBody() != null) {
                try {
                    if (response.errorBody() != null) {
                        ResponseBody body = response.errorBody();
                        String strError = body != null ? body.string() : null;
                        Gson gson = new Gson();
                        // Gson maps the error text onto ErrorResult; when the text parses to null,
                        // for example an empty body, error stays null.
                        ErrorResult bodyToClass = gson.fromJson(strError, ErrorResult.class);
                        this.error = bodyToClass != null ? bodyToClass.getError() : null;
                    }
                } catch (JsonSyntaxException jsonException) {
                    // Malformed JSON is recorded only as errorStatus 500, whereas an IOException
                    // while reading the body is swallowed, leaving both error and errorStatus
                    // unset.
                    this.errorStatus = 500;
                } catch (IOException ignore) {
                }
            }
            this.body = t;
        }
    }

    /**
     * Used when the call itself failed. statusCode is forced to 500 so isSuccessful() returns
     * false, and error and errorStatus keep their defaults of null and 0.
     */
    public ApiResponse(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.statusCode = 500;
        this.body = null;
        ErrorLogger.log(TAG, error.getMessage());
    }

    public final T getBody() {
        return this.body;
    }

    public final int getErrorStatus() {
        return this.errorStatus;
    }

    public final com.pelnoza.akb48mail.vo.Error getError() {
        return this.error;
    }

    /**
     * Only an exact 200 counts as success. For example, a 201 or 204 response still reports false
     * here, even though the constructor kept its body.
     */
    public final boolean isSuccessful() {
        return this.statusCode == 200;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
