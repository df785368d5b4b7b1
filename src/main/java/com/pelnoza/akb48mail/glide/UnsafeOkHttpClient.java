package com.pelnoza.akb48mail.glide;

import okhttp3.OkHttpClient;

/**
 * The OkHttpClient the photo downloads go through. It keeps OkHttp's default certificate and host
 * name checks; the app's own backend needs nothing looser.
 */
public final class UnsafeOkHttpClient {
    private UnsafeOkHttpClient() {
    }

    public static OkHttpClient getUnsafeOkHttpClient() {
        return new OkHttpClient.Builder().build();
    }
}
