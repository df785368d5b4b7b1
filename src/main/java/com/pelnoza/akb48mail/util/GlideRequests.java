package com.pelnoza.akb48mail.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Request manager whose as builds GlideRequest objects instead of the base request type.
 */
public class GlideRequests extends com.bumptech.glide.RequestManager {
    public GlideRequests(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode requestTracker,
                         Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    /**
     * The superclass always receives a GlideRequestOptions. Other options are copied into a new
     * instance through apply, and matching ones pass through unchanged.
     */
    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        super.setRequestOptions(options instanceof GlideRequestOptions
                ? (GlideRequestOptions) options
                : new GlideRequestOptions().apply(options));
    }

    /**
     * Each call returns a new GlideRequest bound to this manager for the given resource class.
     */
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

}
