/*
 * Glide builds this module while it sets up its singleton. applyOptions and registerComponents
 * pass straight through to the one MainGlideModule made in the constructor, and whether manifest
 * modules are also read is left to that module's own answer. No module classes are excluded, and
 * each call to getRequestManagerFactory returns a new factory instance.
 */
package com.bumptech.glide;

import android.content.Context;

import com.pelnoza.akb48mail.util.MainGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide finds it by name: applies MainGlideModule and makes the
 * request managers GlideRequests, which GlideApp.with casts to.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MainGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MainGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // The factory holds no fields, so a fresh instance on each call behaves the same as a
        // shared one.
        return new GeneratedRequestManagerFactory();
    }
}
