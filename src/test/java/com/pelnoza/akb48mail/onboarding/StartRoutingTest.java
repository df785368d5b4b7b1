/*
 * Drives the splash screen against a local backend that is started before each test and stopped
 * after it, and checks where later launches lead. The first test lets a first launch register a
 * user. It then stores a terms version, and next the notify flag, between fresh splash launches,
 * and expects the terms page, then the usage settings, then the main screen, with the same stored
 * user throughout. The second stops the backend so that registration fails, and checks that the
 * splash stays on its error dialog until a retry goes through. The launches share state only
 * through the stored preferences.
 */
package com.pelnoza.akb48mail.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import backend.BackendServer;

import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.activity.SplashActivity;
import com.pelnoza.akb48mail.activity.UsageSettingsActivity;
import com.pelnoza.akb48mail.activity.WebViewActivity;
import com.pelnoza.akb48mail.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Later launches: the stored user is kept and shown, and the splash routes on by what is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    /**
     * Replaced in the retry test, so tearDown stops whichever backend is current at the end.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppRunner.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launchWithStoredUserRoutesByTermsAndUsageSettings() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Registration runs in the background, so this waits until it has stored a user id before
        // the id and token are read.
        AppRunner.waitUntil("a user id", () -> !PreferenceUtil.getString(PreferenceUtil.Key.USER_ID).isEmpty());
        String userId = PreferenceUtil.getString(PreferenceUtil.Key.USER_ID);
        String token = PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN);
        // At this point the test has stored no terms version, and the splash starts the terms
        // page.
        assertEquals(WebViewActivity.class, AppRunner.followStartedActivity("the terms page").getClass());

        // Terms agreed, usage settings not yet done: the same user goes on to the usage settings.
        PreferenceUtil.putString(PreferenceUtil.Key.TERMS_VERSION, "2");
        // A second launch over the same stored preferences; the id and token checks below confirm
        // it did not register a new user.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(UsageSettingsActivity.class, AppRunner.followStartedActivity("the usage settings").getClass());
        // The splash puts the stored user id on screen while it routes.
        assertTrue(AppRunner.visibleTexts(splash).stream().anyMatch(t -> t.contains(userId)));
        assertEquals(userId, PreferenceUtil.getString(PreferenceUtil.Key.USER_ID));
        assertEquals(token, PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN));

        // Usage settings done: straight to the inbox.
        PreferenceUtil.putBoolean(PreferenceUtil.Key.NOTIFY, true);
        // Third launch, with NOTIFY also set; the started activity is read by class name from the
        // shadow application instead of being followed.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(userId, PreferenceUtil.getString(PreferenceUtil.Key.USER_ID));
    }

    @Test
    public void failedRegistrationKeepsSplashUntilRetryGoesThrough() {
        // Stopping the backend before launch makes the registration call fail.
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRunner.waitUntil("the error dialog", () -> splash.getSupportFragmentManager().findFragmentByTag("ErrorDialog") != null);
        // While the error dialog is up, no activity has been started and no user id stored.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(PreferenceUtil.getString(PreferenceUtil.Key.USER_ID).isEmpty());

        // A fresh backend is assigned to the field so that tearDown stops this one.
        server = AppRunner.startBackend();
        DialogFragment error = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("ErrorDialog");
        // The retry button in the dialog repeats registration, which now reaches the backend and
        // leads to the terms page.
        Onboarding.tap(error.getDialog().getWindow().getDecorView(), splash.getString(R.string.dialog_button_retry));
        assertEquals(WebViewActivity.class, AppRunner.followStartedActivity("the terms page").getClass());
        assertFalse(PreferenceUtil.getString(PreferenceUtil.Key.USER_ID).isEmpty());
    }
}
