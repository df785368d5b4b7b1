/*
 * Runs the settings screen as a signed-up user on a device forced below Android 8.0. It turns on
 * vibration and quiet hours and picks a quiet window around the current hour. It then opens a
 * second screen to check that the choices were stored, and feeds two pushes to the messaging
 * service to compare their vibration patterns. setUp and tearDown share the backend and the saved
 * SDK level, and tearDown undoes both.
 */
package com.pelnoza.akb48mail.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import backend.BackendServer;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.RemoteMessage;
import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.SettingActivity;
import com.pelnoza.akb48mail.service.MailFirebaseMessagingService;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Below Android 8.0 the settings screen holds the notification, vibration and quiet-hours
 * switches and times, and the push service reads them when it decides to vibrate.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    /**
     * One backend per test, started in setUp and stopped in tearDown.
     */
    private BackendServer server;
    private int sdk;

    @Before
    public void setUp() {
        server = AppRunner.startBackend();
        // Glide outlives a test's application; the push loads its image with this test's one.
        Glide.tearDown();
        // Kept so tearDown can put the real value back; SDK_INT is static, so the forced value
        // would otherwise leak into later tests.
        sdk = Build.VERSION.SDK_INT;
        // A device before Android 8.0, where these settings are the app's own.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        server.stop();
    }

    @Test
    public void switchesAndQuietHoursAreStoredShownAgainAndReadByThePushService() {
        Activity splash = AppRunner.signUp();
        Activity settings = Robolectric.buildActivity(SettingActivity.class, SettingActivity.Companion.createIntent(splash)).setup().get();
        View root = settings.getWindow().getDecorView();
        // A freshly signed-up user starts with notifications on.
        assertTrue(SignedUpUser.besideLabel(root, settings.getString(R.string.setting_notification), SwitchCompat.class).isChecked());

        // The click toggles the switch, and the check at the second screen expects vibration on,
        // so it starts off; the same holds for quiet hours below.
        SignedUpUser.besideLabel(root, settings.getString(R.string.setting_vibration), SwitchCompat.class).performClick();
        SignedUpUser.besideLabel(root, settings.getString(R.string.setting_quiet_hours), SwitchCompat.class).performClick();
        Calendar now = Calendar.getInstance();
        // (hour + 23) % 24 is the hour before now, wrapping at midnight: at 0 it gives 23. The end
        // hour (hour + 1) % 24 turns 23 into 0. Any minute of hour h lies between (h-1):05 and
        // (h+1):05, so the current time falls inside the window.
        String start = pickTime(root.findViewById(R.id.starting_time_row), (now.get(Calendar.HOUR_OF_DAY) + 23) % 24);
        String end = pickTime(root.findViewById(R.id.ending_time_row), (now.get(Calendar.HOUR_OF_DAY) + 1) % 24);

        // A new activity instance shows the values come back from storage, not from the first
        // screen's views.
        settings = Robolectric.buildActivity(SettingActivity.class, SettingActivity.Companion.createIntent(splash)).setup().get();
        root = settings.getWindow().getDecorView();
        assertTrue(SignedUpUser.besideLabel(root, settings.getString(R.string.setting_vibration), SwitchCompat.class).isChecked());
        SwitchCompat quiet = SignedUpUser.besideLabel(root, settings.getString(R.string.setting_quiet_hours), SwitchCompat.class);
        assertTrue(quiet.isChecked());
        List<String> texts = AppRunner.visibleTexts(settings);
        // The collected texts are the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.contains(start) && texts.contains(end));

        // Within quiet hours the mail comes without vibration; with them off, it vibrates.
        assertArrayEquals(new long[]{0, 0, 0, 0, 0, 0}, receivePush("m1").vibrate);
        // With the switch off, the next push leaves quiet hours and uses the normal vibration
        // pattern.
        quiet.performClick();
        assertFalse(quiet.isChecked());
        assertArrayEquals(new long[]{0, 400, 100, 100, 100, 100}, receivePush("m2").vibrate);
    }

    /**
     * Opens the row's time picker, sets the given hour at minute 5, and confirms. It returns the
     * text the row should show, zero-padded: hour 7 gives "07:05".
     */
    private static String pickTime(View row, int hour) {
        row.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the dialog to close means the next call's getLatestDialog finds its own
        // picker, not this one.
        AppRunner.waitUntil("the picker to close", () -> !dialog.isShowing());
        return String.format("%02d:05", hour);
    }

    /**
     * Delivers one mail push to a fresh service instance and returns the notification it posts.
     */
    private Notification receivePush(String mailId) {
        Context app = RuntimeEnvironment.getApplication();
        String base = app.getString(R.string.base_api_url);
        MailFirebaseMessagingService service = Robolectric.setupService(MailFirebaseMessagingService.class);
        // The member image URL points at the test backend, so the image the notification loads
        // comes from this test's server.
        service.onMessageReceived(new RemoteMessage.Builder("sender").addData("mail",
                "{\"id\":\"" + mailId + "\",\"member\":{\"id\":1,\"name\":\"A\",\"image_url\":\"" + base + "images/pink.png\"},"
                        + "\"group\":{\"id\":1,\"name\":\"G\"},\"subject\":\"S\",\"content\":\"C\"}").build());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is read from mailId after its first character: "m2" gives 2. The
        // wait relies on the service posting under that number.
        int id = Integer.parseInt(mailId.substring(1));
        AppRunner.waitUntil("the notification", () -> shadowOf(manager).getNotification(id) != null);
        return shadowOf(manager).getNotification(id);
    }
}
