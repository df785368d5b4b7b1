package com.pelnoza.akb48mail.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class GlideRequest<TranscodeType> extends com.bumptech.glide.j<TranscodeType> implements Cloneable {

    /**
     * Arguments pass straight to the superclass. GlideRequests.c is the place in this file set
     * that constructs these.
     */
    GlideRequest(com.bumptech.glide.c_2 gif, com.bumptech.glide.k requestManager, Class<TranscodeType> cls, Context context) {
        super(gif, requestManager, cls, context);
    }

    /**
     * This override ignores what the superclass returns and always returns this request, so a
     * chain stays on the same object.
     */
    @Override
    public GlideRequest<TranscodeType> l0(com.bumptech.glide.r.e_2<TranscodeType> requestListener) {
        super.l0(requestListener);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> a(com.bumptech.glide.r.a<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.a(requestOptions);
    }

    /**
     * These wrappers only re-type the superclass result as GlideRequest, so callers can keep
     * chaining the methods added here. The cast holds only while the superclass call hands back a
     * GlideRequest.
     */
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.c();
    }

    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.d();
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> f(Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.f(resourceClass);
    }

    @Override
    public GlideRequest<TranscodeType> g(com.bumptech.glide.load.p.j diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.g(diskCacheStrategy);
    }

    @Override
    public GlideRequest<TranscodeType> h(com.bumptech.glide.load.r.d.n downsampleStrategy) {
        return (GlideRequest<TranscodeType>) super.h(downsampleStrategy);
    }

    @Override
    public GlideRequest<TranscodeType> i(int resourceId) {
        return (GlideRequest<TranscodeType>) super.i(resourceId);
    }

    /**
     * Unlike the methods that return this directly, this one returns the result of y0 cast to
     * GlideRequest.
     */
    public GlideRequest<TranscodeType> thumbnail(com.bumptech.glide.r.e_2<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.y0(thumbnailRequest);
    }

    /**
     * This returns this, not the superclass result, so the Uri is set on this same request object.
     */
    public GlideRequest<TranscodeType> loadUri(Uri resourceUri) {
        super.z0(resourceUri);
        return this;
    }

    /**
     * Same pattern as loadUri: the model is handed to A0, and this request is returned.
     */
    @Override
    public GlideRequest<TranscodeType> A0(Object model) {
        super.A0(model);
        return this;
    }

    /**
     * Same pattern as loadUri: B0 receives the string, and the caller keeps this request.
     */
    public GlideRequest<TranscodeType> loadString(String string) {
        super.B0(string);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> Q() {
        return (GlideRequest<TranscodeType>) super.Q();
    }

    @Override
    public GlideRequest<TranscodeType> R() {
        return (GlideRequest<TranscodeType>) super.R();
    }

    @Override
    public GlideRequest<TranscodeType> S() {
        return (GlideRequest<TranscodeType>) super.S();
    }

    @Override
    public GlideRequest<TranscodeType> V(int width, int height) {
        return (GlideRequest<TranscodeType>) super.V(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> W(int size) {
        return (GlideRequest<TranscodeType>) super.W(size);
    }

    @Override
    public GlideRequest<TranscodeType> X(com.bumptech.glide.g_2 priority) {
        return (GlideRequest<TranscodeType>) super.X(priority);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> b0(com.bumptech.glide.load.i<Y> option, Y value) {
        return (GlideRequest<TranscodeType>) super.b0(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> c0(com.bumptech.glide.load.g_2 signature) {
        return (GlideRequest<TranscodeType>) super.c0(signature);
    }

    @Override
    public GlideRequest<TranscodeType> d0(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.d0(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> e0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.e0(skipMemoryCache);
    }

    @Override
    public GlideRequest<TranscodeType> f0(com.bumptech.glide.load.n<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.f0(transformation);
    }

    /**
     * The transition options go to E0, and this request is returned so calls can keep chaining.
     */
    public GlideRequest<TranscodeType> transition(com.bumptech.glide.l<?, ? super TranscodeType> transitionOptions) {
        super.E0(transitionOptions);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> k0(boolean onlyRetrieveFromCache) {
        return (GlideRequest<TranscodeType>) super.k0(onlyRetrieveFromCache);
    }

}
