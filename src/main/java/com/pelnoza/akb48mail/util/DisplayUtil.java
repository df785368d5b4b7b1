/*
 * Converts between dp and pixels using the display density of a given context, and looks up mipmap
 * resource ids by name in the application's package.
 */
package com.pelnoza.akb48mail.util;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;

import com.pelnoza.akb48mail.App;

public final class DisplayUtil {
    public static final DisplayUtil INSTANCE = new DisplayUtil();

    private DisplayUtil() {
    }

    /**
     * Multiplies without rounding: 10 dp at density 2.0 gives 20.0 px.
     */
    public static final float dpToPx(float dp, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        Resources res = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(res, "context.resources");

        return dp * res.getDisplayMetrics().density;
    }

    /**
     * The int is divided by a float, so the fraction is kept: 15 px at density 2.0 gives 7.5 dp.
     */
    public static final float pxToDp(int px, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");

        return px / resources.getDisplayMetrics().density;
    }

    /**
     * Resolves through the application instance rather than a caller's context; getIdentifier
     * returns 0 when no mipmap has that name.
     */
    public static final int getMipmapResId(String resName) {
        Intrinsics.checkParameterIsNotNull(resName, "resName");

        Resources resources = App.Companion.requireInstance().getResources();

        return resources.getIdentifier(resName, "mipmap",
                App.Companion.requireInstance().getPackageName());
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
     * 0.5 = 5.0, so 5 px.
     */
    public final int dpToPxRounded(Context context, int dp) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");

        return (int) ((dp * resources.getDisplayMetrics().density) + 0.5f);
    }
}
