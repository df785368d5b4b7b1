package com.pelnoza.akb48mail.util;

import android.graphics.Bitmap;

/**
 * Every override only narrows the return type to GlideRequestOptions, so chained calls keep this
 * type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.r.f_2 implements Cloneable {
    @Override
    public GlideRequestOptions W(int i) {
        // Each override delegates to super and casts the returned object.
        return (GlideRequestOptions) super.W(i);
    }

    @Override
    public GlideRequestOptions X(com.bumptech.glide.g_2 value) {
        return (GlideRequestOptions) super.X(value);
    }

    @Override
    public GlideRequestOptions d0(float f) {
        return (GlideRequestOptions) super.d0(f);
    }

    @Override
    public GlideRequestOptions e0(boolean flag) {
        return (GlideRequestOptions) super.e0(flag);
    }

    @Override
    public GlideRequestOptions i(int i) {
        return (GlideRequestOptions) super.i(i);
    }

    @Override
    public GlideRequestOptions h(com.bumptech.glide.load.r.d.n value) {
        return (GlideRequestOptions) super.h(value);
    }

    @Override
    public GlideRequestOptions clone() {
        // Cast after super.clone(), so the copy keeps this class.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @SafeVarargs
    public final GlideRequestOptions j0(com.bumptech.glide.load.n<Bitmap>... values) {
        return (GlideRequestOptions) super.j0(values);
    }

    @Override
    public GlideRequestOptions P() {
        // Returns this rather than casting the superclass result, so the chained object is always
        // the receiver.
        super.P();
        return this;
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    public GlideRequestOptions V(int first, int second) {
        return (GlideRequestOptions) super.V(first, second);
    }

    @Override
    public GlideRequestOptions f0(com.bumptech.glide.load.n<Bitmap> value) {
        return (GlideRequestOptions) super.f0(value);
    }

    /**
     * Merges the other options into this one and returns it as GlideRequestOptions.
     */
    @Override
    public GlideRequestOptions a(com.bumptech.glide.r.a<?> other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public GlideRequestOptions c0(com.bumptech.glide.load.g_2 value) {
        return (GlideRequestOptions) super.c0(value);
    }

    @Override
    public GlideRequestOptions k0(boolean flag) {
        return (GlideRequestOptions) super.k0(flag);
    }

    @Override
    public <Y> GlideRequestOptions b0(com.bumptech.glide.load.i<Y> option, Y value) {
        return (GlideRequestOptions) super.b0(option, value);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions f(Class<?> cls) {
        return (GlideRequestOptions) super.f(cls);
    }

    @Override
    public GlideRequestOptions g(com.bumptech.glide.load.p.j value) {
        return (GlideRequestOptions) super.g(value);
    }
}
