/*
 * Opens the debug room for a signed-up user and taps its rows one by one, checking each row's
 * effect. A row either starts an activity, shows a dialog fragment or popup, resets stored
 * announcement times, posts a mail notification, or clears the stored user. Rows are found by
 * their DebugItem ordinal. Every tap idles the main looper, so the effect is there when the next
 * assertion runs.
 */
package com.pelnoza.akb48mail.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.DebugRoomActivity;
import com.pelnoza.akb48mail.activity.DebugRoomActivity.DebugItem;
import com.pelnoza.akb48mail.util.PreferenceUtil;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each row of the debug room does what its label names.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugRoomJobTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppRunner.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void tap(FragmentActivity room, DebugItem item) {
        ListView list = room.findViewById(android.R.id.list);
        // The enum's ordinal is used as the list position, so the rows must appear in DebugItem
        // order.
        int position = item.ordinal();
        // getView builds the row for that position so the click has a view to carry.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String startedScreen() {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // activity started by the latest tap.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getShortClassName();
    }

    private static String shownDialog(FragmentActivity room) {
        Fragment last = null;
        // The fragment added last is taken as the one shown, and an empty string means no fragment
        // has been added.
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            last = f;
        }
        return last == null ? "" : last.getClass().getSimpleName();
    }

    @Test
    public void eachRowDoesWhatItNames() {
        Activity start = AppRunner.signUp();
        String firstUser = PreferenceUtil.getString(PreferenceUtil.Key.USER_ID);
        FragmentActivity room = (FragmentActivity) Robolectric.buildActivity(DebugRoomActivity.class,
                DebugRoomActivity.launcher.createIntent(start)).setup().get();

        tap(room, DebugItem.RECEIVE_COURSE);
        assertEquals(".activity.SubscribeCourseActivity", startedScreen());
        tap(room, DebugItem.USAGE_SETTINGS);
        assertEquals(".activity.UsageSettingsActivity", startedScreen());
        tap(room, DebugItem.SPLASH);
        assertEquals(".activity.SplashActivity", startedScreen());

        tap(room, DebugItem.ANNOUNCE_DIALOG);
        assertEquals("AnnounceDialogFragment", shownDialog(room));
        tap(room, DebugItem.WELCOME);
        assertEquals("WelcomeDialogFragment", shownDialog(room));
        tap(room, DebugItem.POPUP);
        assertTrue(SignedUpUser.dialogTexts(room).contains(room.getString(R.string.dialog_message_success_sign_up)));

        // The reset forgets when each announcement was shown, so the next start shows them again.
        PreferenceUtil.setInformationShownTime(1, Long.MAX_VALUE);
        tap(room, DebugItem.ANNOUNCE_DIALOG_COUNT_ZERO);
        assertEquals(0L, PreferenceUtil.getInformationShownTime("1"));

        // The sample push shows a notification once the member's picture has loaded; its sample
        // picture is on no server here, so one from this machine's backend stands in.
        tap(room, DebugItem.PUSH);
        String picture = room.getString(R.string.base_api_url) + "images/pink.png";
        ((DebugRoomActivity) room).showMailNotification(Collections.singletonMap("mail", "{\"id\":\"m7\",\"subject\":\"Lunch\","
                + "\"content\":\"Curry\",\"receive_time\":\"21:24\",\"member\":{\"id\":1,\"name\":\"Aoi Sato\",\"image_url\":\"" + picture + "\"}}"));
        NotificationManager manager = (NotificationManager) room.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 7 and polled, because it is posted only after the
        // picture has loaded.
        AppRunner.waitUntil("the notification", () -> shadowOf(manager).getNotification(7) != null);
        Notification notification = shadowOf(manager).getNotification(7);
        // Inflating the custom content view lets the subject and time be read back as text.
        View shown = notification.contentView.apply(room.getApplicationContext(), null);
        assertEquals("Lunch", ((TextView) shown.findViewById(R.id.subject)).getText().toString());
        assertEquals("21:24", ((TextView) shown.findViewById(R.id.date)).getText().toString());

        // Initialising forgets the stored user, so the start registers a new one.
        tap(room, DebugItem.INITIALIZE);
        // After the reset, the start screen has to run before a new user is registered.
        AppRunner.followStartedActivity("the start");
        AppRunner.waitUntil("a new user", () -> !PreferenceUtil.getString(PreferenceUtil.Key.USER_ID).isEmpty());
        assertNotEquals(firstUser, PreferenceUtil.getString(PreferenceUtil.Key.USER_ID));
    }
}
