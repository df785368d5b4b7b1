/*
 * Gives typed access to Glide's request manager for a context, cast to GlideRequests.
 */
package com.pelnoza.akb48mail.util;

import android.content.Context;

public final class GlideApp {
    private GlideApp() {
    }

    public static GlideRequests with(Context context) {
        return (GlideRequests) com.bumptech.glide.Glide.with(context);
    }
}
