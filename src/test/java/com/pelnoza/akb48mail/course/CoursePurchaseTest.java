package com.pelnoza.akb48mail.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import backend.BackendServer;

import com.android.billingclient.api.BillingClient;
import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.fragment.BillingFragment;
import com.pelnoza.akb48mail.fragment.SubscribeMemberSettingFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The course list from the drawer, the purchase screen, the store and the receipt the server checks. */
@RunWith(RobolectricTestRunner.class)
public class CoursePurchaseTest {

    private BackendServer server;
    private Activity splash;

    @Before
    public void setUp() {
        server = AppRunner.startBackend();
        splash = AppRunner.signUp();
    }

    @After
    public void tearDown() {
        BillingClient.Testing.clearPurchases();
        server.stop();
    }

    private Activity openCourseList() {
        return CourseScreens.openCourseList(splash);
    }

    @Test
    public void coursePurchasedOnlyWhenTheStoreSellsItAndTheServerAcceptsTheReceipt() {
        Activity activity = openCourseList();
        // The server's first two courses of group 1, each at the store's price a month, struck through
        // beside it the single course's price times the course's number.
        List<String> texts = AppRunner.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("1 member", "2 member")));
        String single = texts.get(texts.indexOf("1 member") + 1);
        assertTrue(single, single.matches("￥\\d+ / month"));

        CourseScreens.tap(CourseScreens.courseCard(activity, 1));
        AppRunner.findText(activity.getWindow().getDecorView(), "Next").performClick();
        AppRunner.waitUntil("the purchase screen", () -> CourseScreens.shown(activity) instanceof BillingFragment);
        View purchaseScreen = CourseScreens.shown(activity).requireView();
        AppRunner.waitUntil("the price", () -> AppRunner.visibleTexts(activity).toString().contains("/ month"));
        assertTrue(AppRunner.visibleTexts(activity).contains("2 member"));
        View subscribe = AppRunner.findText(purchaseScreen, activity.getString(R.string.billing_subscribe_button));
        AppRunner.waitUntil("the store's product", subscribe::isEnabled);

        // The store answers unpaid: nothing is bought, nothing is sent.
        subscribe.performClick();
        AppRunner.waitUntil("the store", () -> true);
        assertNull(CourseScreens.dialogView(activity));
        assertTrue(CourseScreens.shown(activity) instanceof BillingFragment);

        // The store sells the course: the receipt goes to the server, which accepts it.
        BillingClient.Testing.addPurchase(CourseScreens.purchase("mail.course.g1.triple", "token-1"));
        subscribe.performClick();
        AppRunner.waitUntil("the success dialog", () -> CourseScreens.dialogView(activity) != null);
        View dialog = CourseScreens.dialogView(activity);
        assertTrue(AppRunner.visibleTexts(activity).toString(), AppRunner.findText(dialog,
                activity.getString(R.string.billing_subscribe_dialog_success_message)) != null);
        AppRunner.findText(dialog, activity.getString(R.string.ok)).performClick();
        AppRunner.waitUntil("the member settings", () -> CourseScreens.shown(activity) instanceof SubscribeMemberSettingFragment);

        // The course list read again from the server shows the course bought.
        Activity again = openCourseList();
        List<String> after = AppRunner.visibleTexts(again);
        assertEquals(after.toString(), activity.getResources().getStringArray(R.array.purchase_state)[1],
                after.get(after.indexOf("2 member") + 3));
        assertFalse(after.subList(0, after.indexOf("2 member")).contains("Subscribed"));
    }
}
