package com.pelnoza.akb48mail.util;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.r.d.a0;
import com.pelnoza.akb48mail.R;

public final class GlideExtensionsKt {
    public static final void loadImage(ImageView imageView, String url, int i) {
        GlideApp.getRequestManager(imageView.getContext()).g().R0(url).H0().i(i).W(R.mipmap.ic_empty_photo).w0(imageView);
    }

    public static final void loadRoundImage(ImageView imageView, String url) {
        // A null or empty URL starts no load, so the view keeps whatever it showed before.
        if (url == null || url.length() == 0) {
            return;
        }
        GlideApp.getRequestManager(imageView.getContext()).g().R0(url).d1(com.bumptech.glide.b.f()).I0().w0(imageView);
    }

    public static final void loadRoundedCornerImage(ImageView imageView, String url, int i, float radius) {
        // Both transformations go into one options object, in the order given. The radius is
        // truncated to an int, so 7.9f becomes 7.
        com.bumptech.glide.r.a<?> transformed = new com.bumptech.glide.r.f_2().j0(new com.bumptech.glide.load.r.d.j(), new a0((int) radius));
        com.bumptech.glide.r.f_2 requestOptions = (com.bumptech.glide.r.f_2) transformed;
        // A new cross-fade factory and new options are built on every call.
        com.bumptech.glide.r.k.c_2.a crossFadeBuilder = new com.bumptech.glide.r.k.c_2.a();
        crossFadeBuilder.b(true);
        com.bumptech.glide.r.k.c_2 crossFadeFactory = crossFadeBuilder.a();
        GlideApp.getRequestManager(imageView.getContext()).g().R0(url).W(R.mipmap.ic_empty_photo).a(requestOptions).d1(com.bumptech.glide.load.r.d.g_2.k(crossFadeFactory)).i(i).w0(imageView);
    }

    public static final void setGone(View view, boolean gone) {
        // The sense is the reverse of setVisible: true hides the view and removes it from layout.
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
