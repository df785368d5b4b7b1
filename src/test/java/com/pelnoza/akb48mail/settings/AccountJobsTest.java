/*
 * Drives the settings screens end to end against the backend started by AppRunner: changing the
 * language, editing the profile, issuing an inheritance password, and restoring purchases. Each
 * test signs up a user, opens the screen through its launcher or intent, and acts on real views.
 * It then waits with AppRunner.waitUntil until the screen or a dialog shows the result, and it
 * reads the server's saved state back through SignedUpUser.get as JSON. Purchases put into
 * BillingClient.Testing are cleared after each test, along with the server.
 */
package com.pelnoza.akb48mail.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.DataRecoveryActivity;
import com.pelnoza.akb48mail.activity.InheritanceActivity;
import com.pelnoza.akb48mail.activity.LanguageSettingListActivity;
import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.activity.SettingActivity;
import com.pelnoza.akb48mail.activity.UserInfoActivity;
import com.pelnoza.akb48mail.util.PreferenceUtil;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Language, profile, inheritance password and restoring purchases, each from the
 * settings or drawer screen that opens it, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppRunner.startBackend();
    }

    @After
    public void tearDown() {
        // Clearing the purchases added by the restore test keeps the next test's restore from
        // finding them.
        BillingClient.Testing.clearPurchases();
        server.stop();
    }

    @Test
    public void choosingKoreanStoresItRestartsThroughTheSplashAndTheAppShowsKorean() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class, SettingActivity.Companion.createIntent(AppRunner.signUp())).setup().get();
        settings.findViewById(R.id.language_setting).performClick();
        // Tapping the language row starts the language list, which is then brought up as an
        // activity so that its views can be used.
        Activity list = AppRunner.followStartedActivity("the language list");
        ListView languages = list.findViewById(R.id.language_list);
        // The language's index in BuildConfig.LOCALIZED_LANG is used as its list position, so the
        // list must show languages in that array's order.
        int korean = Arrays.asList(com.pelnoza.akb48mail.BuildConfig.LOCALIZED_LANG).indexOf("ko");
        languages.performItemClick(languages.getChildAt(korean), korean, korean);

        // The choice is stored before any restart, then the app goes through the splash to the
        // inbox.
        assertEquals("ko", PreferenceUtil.getLanguage());
        Activity splash = AppRunner.followStartedActivity("the splash");
        assertEquals("SplashActivity", splash.getClass().getSimpleName());
        Activity main = AppRunner.followStartedActivity("the inbox");
        assertEquals(MainActivity.class, main.getClass());
        // The inbox reads its resources in Korean once it has been recreated.
        assertEquals("설정", main.getString(R.string.setting_title));
    }

    @Test
    public void profileShowsWhatIsStoredAndSavesExactlyTheChange() throws Exception {
        Activity splash = AppRunner.signUp();
        // The stored birthday "19990307" is expected on screen as "1999/3/7", with no zero
        // padding, and member id 1 is expected as "Aoi Sato".
        SignedUpUser.storeProfile("Hana", "KR", 2, "19990307", 1);
        FragmentActivity form = (FragmentActivity) Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.Companion.createIntent(splash)).setup().get();
        AppRunner.waitUntil("the stored profile", () -> AppRunner.visibleTexts(form).containsAll(Arrays.asList("Hana", "Korea", "Busan", "1999/3/7", "Aoi Sato")));

        EditText nickname = (EditText) AppRunner.findText(form.getWindow().getDecorView(), "Hana");
        nickname.setText("Mika");
        SignedUpUser.tapFieldUnder(form, R.id.country_title);
        AppRunner.choose("Japan");
        SignedUpUser.tapFieldUnder(form, R.id.prefs_title);
        AppRunner.choose("Osaka");
        SignedUpUser.tapFieldUnder(form, R.id.birthday_title);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month passed to DatePickerDialog counts from zero, so 10 stands for November, which
        // is shown as "2001/11/23" and saved as "20011123".
        date.updateDate(2001, 10, 23);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitUntil("the picked birthday", () -> AppRunner.visibleTexts(form).contains("2001/11/23"));
        ((View) AppRunner.findText(form.getWindow().getDecorView(), form.getString(R.string.user_info_submit)).getParent()).performClick();
        AppRunner.waitUntil("the saved dialog", () -> SignedUpUser.dialogTexts(form).contains(form.getString(R.string.user_info_success_dialog_message)));

        JsonObject user = new JsonParser().parse(SignedUpUser.get("users")).getAsJsonObject().getAsJsonObject("user");
        assertEquals("Mika", user.get("nickname").getAsString());
        assertEquals("JP", user.get("country_code").getAsString());
        // Osaka is expected to be saved as prefecture 27, and member_id stays 1, because only the
        // nickname, country, prefecture and birthday were changed.
        assertEquals(27, user.get("prefecture_id").getAsInt());
        assertEquals("20011123", user.get("birthday").getAsString());
        assertEquals(1, user.get("member_id").getAsInt());
        // A new form instance has to load the profile again, which shows that the change was
        // saved.
        FragmentActivity again = (FragmentActivity) Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.Companion.createIntent(splash)).setup().get();
        AppRunner.waitUntil("the saved profile", () -> AppRunner.visibleTexts(again).containsAll(Arrays.asList("Mika", "Japan", "Osaka", "2001/11/23", "Aoi Sato")));
    }

    @Test
    public void inheritanceIssuesAPasswordFromTheServerAndShowsItWithItsExpiry() throws Exception {
        Activity splash = AppRunner.signUp();
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(InheritanceActivity.class, InheritanceActivity.launcher.createIntent(splash)).setup().get();
        AppRunner.waitUntil("the screen", () -> AppRunner.visibleTexts(screen).contains(screen.getString(R.string.inheritance_publish_button)));
        AppRunner.findText(screen.getWindow().getDecorView(), screen.getString(R.string.inheritance_publish_button)).performClick();

        // The issued-password dialog is recognised by the stored user id in its text.
        AppRunner.waitUntil("a password", () -> SignedUpUser.dialogTexts(screen).stream().anyMatch(t -> t.contains(PreferenceUtil.getString(PreferenceUtil.Key.USER_ID))));
        JsonObject issued = new JsonParser().parse(SignedUpUser.get("data_inherit_publish")).getAsJsonObject().getAsJsonObject("data_inherit");
        String password = issued.get("password").getAsString();
        // The server's "yyyy年M月d日 HH:mm" is shown as yyyy/MM/dd HH:mm.
        String[] at = issued.get("expiration_time").getAsString().split("[^0-9]+");
        String expiry = String.format("%s/%02d/%02d %s:%s", at[0], Integer.parseInt(at[1]), Integer.parseInt(at[2]), at[3], at[4]);
        String shown = String.join("\n", SignedUpUser.dialogTexts(screen));
        // The joined dialog text is the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(shown, shown.contains(password) && shown.contains(expiry));

        // Reopening the screen must show the same password and expiry without issuing a new one.
        FragmentActivity again = (FragmentActivity) Robolectric.buildActivity(InheritanceActivity.class, InheritanceActivity.launcher.createIntent(splash)).setup().get();
        AppRunner.waitUntil("the current password", () -> AppRunner.visibleTexts(again).stream().anyMatch(t -> t.contains(password)));
        assertTrue(AppRunner.visibleTexts(again).toString(), AppRunner.visibleTexts(again).stream().anyMatch(t -> t.contains(expiry)));
    }

    @Test
    public void restoreSaysNoDataWithoutAPurchaseAndRestoresOneTheServerAccepts() throws Exception {
        Activity splash = AppRunner.signUp();
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(DataRecoveryActivity.class, DataRecoveryActivity.launcher.createIntent(splash)).setup().get();
        screen.findViewById(R.id.data_recovery_button).performClick();
        // With no purchase in BillingClient.Testing, the restore reports that there is no data.
        AppRunner.waitUntil("no data", () -> SignedUpUser.dialogTexts(screen).contains(screen.getString(R.string.data_recovery_no_data)));

        BillingClient.Testing.addPurchase(new Purchase(
                "{\"orderId\":\"GPA.1\",\"productId\":\"mail.course.g1.single\",\"purchaseToken\":\"token-1\",\"purchaseState\":1}", "signature"));
        FragmentActivity again = (FragmentActivity) Robolectric.buildActivity(DataRecoveryActivity.class, DataRecoveryActivity.launcher.createIntent(splash)).setup().get();
        again.findViewById(R.id.data_recovery_button).performClick();
        AppRunner.waitUntil("restored", () -> SignedUpUser.dialogTexts(again).contains(again.getString(R.string.data_recovery_success)));
        // The server's first course for this user must now carry the restored product with status
        // 1.
        JsonObject course = new JsonParser().parse(SignedUpUser.get("courses/1")).getAsJsonObject().getAsJsonArray("courses").get(0).getAsJsonObject();
        assertEquals("mail.course.g1.single", course.get("product_id").getAsString());
        assertEquals(1, course.get("status").getAsInt());
    }
}
