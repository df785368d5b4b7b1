package com.pelnoza.akb48mail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.BackendServer;

import com.bumptech.glide.Glide;
import com.pelnoza.akb48mail.util.PreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app the way a user does: the backend replacement on this machine, activities started
 * from their intents, the main looper turned while the network answers.
 */
public final class AppRunner {

    private AppRunner() {
    }

    public static BackendServer startBackend() {
        // Glide's singleton outlives a test's application: each test's app gets its own.
        Glide.tearDown();
        String url = RuntimeEnvironment.getApplication().getString(R.string.base_api_url);
        return BackendServer.start(Integer.parseInt(url.replaceAll(".*:(\\d+)/$", "$1")));
    }

    /** Turns the main looper until the condition holds, failing after ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                Assert.fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity the last started intent names, as the system would. */
    public static Activity followStartedActivity(String what) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(what, () -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A new user as the start leaves one: registered by the launcher, the terms agreed and the
     * usage settings done (notifications on), as those screens store them. Returns the launcher.
     */
    public static Activity signUp() {
        Activity splash = Robolectric.buildActivity(com.pelnoza.akb48mail.activity.SplashActivity.class).setup().get();
        waitUntil("a user", () -> !PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN).isEmpty());
        PreferenceUtil.putString(PreferenceUtil.Key.TERMS_VERSION, "1");
        PreferenceUtil.putBoolean(PreferenceUtil.Key.NOTIFY, true);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil("the launcher's next screen", () -> app.peekNextStartedActivity() != null);
        app.clearNextStartedActivities();
        return splash;
    }

    /** The first view under the root, the root included, that passes the test, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first visible view of the type under the root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        return find(root, v -> type.isInstance(v) && v.getVisibility() == View.VISIBLE);
    }

    /** The first text view under the root whose text is exactly this, or null. */
    public static TextView findText(View root, String text) {
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    /**
     * Scrolls the view into sight as a user would, a frame passing, and waits until it is shown
     * whole inside the window with a height; returns where it shows.
     */
    public static Rect inSight(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Rect rect = new Rect();
        waitUntil(view + " in sight", () -> view.isShown() && view.getHeight() > 0
                && view.getGlobalVisibleRect(rect) && rect.height() == view.getHeight());
        return rect;
    }

    /** Chooses the item in the choice dialog the last tap opened, once it shows. */
    public static void choose(String item) {
        waitUntil("the choice dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
                waitUntil("the choice", () -> true);
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    /** The texts a user sees on the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Writes a picture of the activity's window to the file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
