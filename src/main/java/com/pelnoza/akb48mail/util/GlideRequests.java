package com.pelnoza.akb48mail.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Request manager whose c builds GlideRequest objects instead of the base request type.
 */
public class GlideRequests extends com.bumptech.glide.k {
    public GlideRequests(com.bumptech.glide.c_2 glide, com.bumptech.glide.o.h lifecycle, com.bumptech.glide.o.m requestTracker,
                         Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public GlideRequest<Bitmap> g() {
        return (GlideRequest<Bitmap>) super.g();
    }

    /**
     * The superclass always receives a GlideRequestOptions. Other options are copied into a new
     * instance through a, and matching ones pass through unchanged.
     */
    @Override
    protected void v(com.bumptech.glide.r.f_2 options) {
        super.v(options instanceof GlideRequestOptions
                ? (GlideRequestOptions) options
                : new GlideRequestOptions().a(options));
    }

    /**
     * Each call returns a new GlideRequest bound to this manager for the given resource class.
     */
    @Override
    public <ResourceType> GlideRequest<ResourceType> c(
            Class<ResourceType> resourceClass) {
        return new GlideRequest<>(e, this, resourceClass, f);
    }

}
