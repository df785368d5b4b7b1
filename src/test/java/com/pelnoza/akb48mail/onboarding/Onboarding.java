package com.pelnoza.akb48mail.onboarding;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.SplashActivity;
import com.pelnoza.akb48mail.activity.UsageSettingsActivity;
import com.pelnoza.akb48mail.util.PreferenceUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Brings a new user to the usage settings as the app does, and finds views the way a user does: by
 * their text.
 */
final class Onboarding {

    private Onboarding() {
    }

    /** The first launch registers the user; the terms page's agree link leads on. */
    @SuppressWarnings("deprecation")
    static UsageSettingsActivity start() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.waitUntil("a user id", () -> !PreferenceUtil.getString(PreferenceUtil.Key.USER_ID).isEmpty());
        WebView webView = AppRunner.followStartedActivity("the terms page").findViewById(R.id.web_view);
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "terms://agree?version=2"));
        return (UsageSettingsActivity) AppRunner.followStartedActivity("the usage settings");
    }

    /** The shown view whose text is exactly this, or null. */
    static TextView withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        return null;
    }

    /** Waits for the shown view with this text and taps it. */
    static void tap(View root, String text) {
        AppRunner.waitUntil("\"" + text + "\"", () -> withText(root, text) != null);
        withText(root, text).performClick();
        AppRunner.waitUntil("the tap to be handled", () -> true);
    }

    /** Asks the backend directly, as another device of that user would. */
    static JsonObject call(String method, String path, String userId, String token, String json) throws IOException {
        Request.Builder request = new Request.Builder()
                .url(RuntimeEnvironment.getApplication().getString(R.string.base_api_url) + path)
                .method(method, json == null ? (method.equals("GET") ? null : RequestBody.create(null, new byte[0]))
                        : RequestBody.create(MediaType.get("application/json"), json));
        if (userId != null) {
            request.header("User-Id", userId).header("Access-Token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The stored user as the backend holds it. */
    static JsonObject storedUser() throws IOException {
        return call("GET", "users", PreferenceUtil.getString(PreferenceUtil.Key.USER_ID),
                PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN), null).getAsJsonObject("user");
    }
}
