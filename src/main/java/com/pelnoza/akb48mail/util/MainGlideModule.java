/*
 * Configures Glide for the app: network image loads go through an OkHttp client, bitmaps
 * cross-fade in by default, and manifest scanning is off.
 */
package com.pelnoza.akb48mail.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Each method below overrides a library hook.
 */
public final class MainGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry registry) {
        // Replacing the GlideUrl loader routes URL loads through this OkHttp client instead of
        // Glide's default loader.
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(new OkHttpClient.Builder().build()));
    }

    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        builder.setDefaultTransitionOptions(Bitmap.class, com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from looking for GlideModule entries in the manifest.
        return false;
    }
}
