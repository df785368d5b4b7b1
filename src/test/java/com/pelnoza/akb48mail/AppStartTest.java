package com.pelnoza.akb48mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;

import com.pelnoza.akb48mail.activity.SplashActivity;
import com.pelnoza.akb48mail.activity.WebViewActivity;
import com.pelnoza.akb48mail.util.PreferenceUtil;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher registers a temporary user with the backend, shows its id and moves on.
 * Also the README's start command: it prints what the screen holds and writes its picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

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
    public void firstLaunchRegistersTemporaryUserShowsItsIdAndMovesOn() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRunner.waitUntil("a user id", () -> !PreferenceUtil.getString(PreferenceUtil.Key.USER_ID).isEmpty());
        String userId = PreferenceUtil.getString(PreferenceUtil.Key.USER_ID);
        assertFalse(PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN).isEmpty());

        List<String> texts = AppRunner.visibleTexts(splash);
        System.out.println("Splash screen texts: " + texts);
        AppRunner.screenshot(splash, new File("target/screens/splash.png"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(userId)));

        // No terms agreed yet, so the terms page comes next.
        Activity next = AppRunner.followStartedActivity("the next screen");
        assertEquals(WebViewActivity.class, next.getClass());
        assertTrue(splash.isFinishing());
    }
}
