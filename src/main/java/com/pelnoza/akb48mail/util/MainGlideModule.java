package com.pelnoza.akb48mail.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Each method below overrides a library hook under that library's short names.
 */
public final class MainGlideModule extends com.bumptech.glide.p.a {
    @Override
    public void a(Context context, com.bumptech.glide.c_2 glide, com.bumptech.glide.i registry) {
        // One OkHttpClient is built here with the builder's default settings and shared by every
        // load registered through it.
        registry.r(com.bumptech.glide.load.q.g_2.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.c_2.a(new OkHttpClient.Builder().build()));
    }

    @Override
    public void b(Context context, com.bumptech.glide.d_2 builder) {
        builder.b(Bitmap.class, com.bumptech.glide.load.r.d.g_2.j());
    }

    @Override
    public boolean c() {
        return false;
    }
}
