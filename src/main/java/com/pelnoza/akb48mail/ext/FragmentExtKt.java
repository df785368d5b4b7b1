/*
 * Opens the subscription management page in whatever app handles an ACTION_VIEW intent. With no
 * plan id it opens the general subscription URL; otherwise it opens a deep link built from the
 * plan id and the app's package name. The $default variant drops planId when bit value 1 of the
 * mask is set.
 */
package com.pelnoza.akb48mail.ext;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.pelnoza.akb48mail.R;

public final class FragmentExtKt {

    public static final void navigateSubscriptionManagement(Fragment fragment, String planId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url;
        if (planId == null) {
            url = fragment.getString(R.string.subscription_url);
        } else {
            // The resource is a format string that takes the plan id first and the package name
            // second.
            url = fragment.getString(R.string.subscription_deeplink_url, planId,
                    fragment.requireContext().getPackageName());
        }
        intent.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException if no installed app can handle the URL.
        fragment.startActivity(intent);
    }

    public static void navigateSubscriptionManagement$default(Fragment fragment, String planId, int mask,
            Object marker) {
        navigateSubscriptionManagement(fragment, (mask & 1) != 0 ? null : planId);
    }
}
