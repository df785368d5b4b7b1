/*
 * Helpers that load a URL into an ImageView through Glide as a bitmap, in plain, circular and
 * rounded-corner forms, plus a visibility toggle.
 */
package com.pelnoza.akb48mail.util;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.pelnoza.akb48mail.R;

public final class GlideExtensionsKt {
    /**
     * Center-crops the bitmap and shows the empty-photo mipmap while loading. Resource i is shown
     * if the load fails.
     */
    public static final void loadImage(ImageView imageView, String url, int i) {
        GlideApp.with(imageView.getContext()).asBitmap().load(url).centerCrop().error(i).placeholder(R.mipmap.ic_empty_photo).into(imageView);
    }

    public static final void loadRoundImage(ImageView imageView, String url) {
        // A null or empty URL starts no request and leaves the view's current image as it is.
        if (url == null || url.length() == 0) {
            return;
        }
        // withNoTransition overrides the cross-fade default set in MainGlideModule, so the circle
        // appears at once.
        GlideApp.with(imageView.getContext()).asBitmap().load(url).transition(com.bumptech.glide.GenericTransitionOptions.withNoTransition()).circleCrop().into(imageView);
    }

    /**
     * The radius is cast to int, so 8.7f gives 8-pixel corners. CenterCrop runs before
     * RoundedCorners so the corners are cut on the already-cropped bitmap; in the other order the
     * crop could trim them away. Cross-fade is enabled so the loaded image fades over the
     * placeholder.
     */
    public static final void loadRoundedCornerImage(ImageView imageView, String url, int i, float radius) {
        com.bumptech.glide.request.BaseRequestOptions<?> transformed = new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners((int) radius));
        com.bumptech.glide.request.RequestOptions requestOptions = (com.bumptech.glide.request.RequestOptions) transformed;
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder crossFadeBuilder = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder();
        crossFadeBuilder.setCrossFadeEnabled(true);
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = crossFadeBuilder.build();
        GlideApp.with(imageView.getContext()).asBitmap().load(url).placeholder(R.mipmap.ic_empty_photo).apply(requestOptions).transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade(crossFadeFactory)).error(i).into(imageView);
    }

    /**
     * true hides the view without keeping its layout space. This is the reverse sense of
     * ViewExtensionsKt.setVisible.
     */
    public static final void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
