/*
 * Renames a member through the customized-member screen and checks the new name everywhere it
 * should appear. It checks the name in the server's stored record and in the member list after the
 * saved dialog. In the inbox it checks the name in that member's mail rows, in the title when she
 * is chosen in the drawer, and in a pushed mail that names her by her plain name. Waiting in the
 * list is done through shown, which advances the main looper a frame at a time before it reads the
 * visible texts.
 */
package com.pelnoza.akb48mail.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.google.firebase.messaging.RemoteMessage;
import com.pelnoza.akb48mail.activity.CustomizedMemberActivity;
import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.mail.MailJobsTest;
import com.pelnoza.akb48mail.service.MailFirebaseMessagingService;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Member display names, from the list to the member and back, saved on the server and
 * shown in the inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberNamesJobTest {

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
    public void aNewDisplayNameIsSavedOnTheServerAndShownInTheList() throws Exception {
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(CustomizedMemberActivity.class,
                CustomizedMemberActivity.launcher.createIntent(AppRunner.signUp())).setup().get();
        AppRunner.waitUntil("the members", () -> shown(screen, "Aoi Sato"));
        View row = AppRunner.findText(screen.getWindow().getDecorView(), "Aoi Sato");
        // Climbing stops at the view whose parent is the RecyclerView, which is the whole row, and
        // that row is what gets clicked.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        // The member detail appears in the same activity, so the test waits for its save button.
        AppRunner.waitUntil("the member", () -> screen.findViewById(R.id.save_button) != null);
        EditText name = AppRunner.find(screen.findViewById(R.id.member_input_layout), v -> v instanceof EditText);
        name.setText("Aoi-chan");
        screen.findViewById(R.id.save_button).performClick();
        String saved = screen.getString(R.string.dialog_message_success_saved_new_content);
        AppRunner.waitUntil("the saved dialog", () -> SignedUpUser.dialogTexts(screen).contains(saved));
        // The server's custom data must keep her id, name and image and add customized_name, and
        // the whole body is the failure message.
        assertTrue(SignedUpUser.get("user-member-customdata"), SignedUpUser.get("user-member-customdata")
                .contains("\"id\":1,\"name\":\"Aoi Sato\",\"image_url\":\"" + screen.getString(R.string.base_api_url) + "images/pink.png\",\"customized_name\":\"Aoi-chan\""));

        AppRunner.findText(SignedUpUser.dialogRoot(screen), screen.getString(R.string.ok)).performClick();
        AppRunner.waitUntil("the list again", () -> shown(screen, "Aoi-chan"));

        // The inbox: her mails, the title when she is chosen in the drawer, and a mail pushed
        // under her plain name all show the new one.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At least ten rows mean the inbox's first page has loaded.
        AppRunner.waitUntil("the inbox", () -> MailJobsTest.rows(main).size() >= 10);
        ((DrawerLayout) AppRunner.find(main.getWindow().getDecorView(), v -> v instanceof DrawerLayout)).openDrawer(Gravity.START, false);
        MailJobsTest.clickDrawerRow(main, "Sakura Stage");
        AppRunner.waitUntil("the group's members", () -> AppRunner.visibleTexts(main).contains("Aoi Sato"));
        MailJobsTest.clickDrawerRow(main, "Aoi Sato");
        // Mail rows are compared as subject and display name joined by a bar.
        AppRunner.waitUntil("her mails", () -> MailJobsTest.rows(main).contains("Rainy day|Aoi-chan"));
        AppRunner.waitUntil("the title", () -> "Aoi-chan".equals(MailJobsTest.title(main)));
        MailFirebaseMessagingService service = Robolectric.buildService(MailFirebaseMessagingService.class).create().get();
        // The push names the member "Aoi Sato", yet the row must show "Aoi-chan".
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("mail", "{\"id\":\"m90\",\"subject\":\"Hello\","
                + "\"member\":{\"id\":1,\"name\":\"Aoi Sato\",\"image_url\":\"" + screen.getString(R.string.base_api_url) + "images/pink.png\"}}").build());
        AppRunner.waitUntil("the pushed mail", () -> MailJobsTest.rows(main).contains("Hello|Aoi-chan"));
    }

    /** Lets a frame pass, as the screen draws one, so the list lays out its rows. */
    private static boolean shown(FragmentActivity screen, String text) {
        // Twenty milliseconds of looper time lets the list lay out its rows before their texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return AppRunner.visibleTexts(screen).contains(text);
    }
}
