/*
 * Wraps an Error under the JSON key error; getError returns null when that key is absent.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

public final class ErrorResult {

    @SerializedName("error")
    private Error error;

    public final Error getError() {
        return this.error;
    }

    public final void setError(Error error) {
        this.error = error;
    }
}
