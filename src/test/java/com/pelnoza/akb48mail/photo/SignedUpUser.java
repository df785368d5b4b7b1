package com.pelnoza.akb48mail.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.activity.SplashActivity;
import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.util.PreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A new user as the start leaves one: registered by the launcher, the terms agreed and the usage
 * settings done, then on the main screen.
 */
final class SignedUpUser {

    private SignedUpUser() {
    }

    static MainActivity startMain() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRunner.waitUntil("a user id", () -> !PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN).isEmpty());
        // The terms page and the usage settings store these as the user goes through them.
        AppRunner.waitUntil("the terms page", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        PreferenceUtil.putString(PreferenceUtil.Key.TERMS_VERSION, "2");
        PreferenceUtil.putBoolean(PreferenceUtil.Key.NOTIFY, true);
        return Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(splash)).setup().get();
    }

    /** The first visible view of the type under the root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out again after its adapter changed, as a frame would. */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
