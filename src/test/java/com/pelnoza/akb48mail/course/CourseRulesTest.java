/*
 * Each test starts the local backend, signs a user up through the launcher and opens the course
 * list from that launcher. The tests choose cards by position, read their texts in view-tree order
 * and buy through the billing client's testing purchases. tearDown clears those purchases before
 * it stops the server.
 */
package com.pelnoza.akb48mail.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.android.billingclient.api.BillingClient;
import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.fragment.BillingFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the course jobs rest on: price per period, available and unavailable courses, a refused receipt. */
@RunWith(RobolectricTestRunner.class)
public class CourseRulesTest {

    private BackendServer server;
    private Activity splash;

    @Before
    public void setUp() {
        server = AppRunner.startBackend();
        splash = AppRunner.signUp();
    }

    @After
    public void tearDown() {
        // Without this, a purchase added in one test would still be held by the store in the next.
        BillingClient.Testing.clearPurchases();
        server.stop();
    }

    private Activity openCourseList() {
        return CourseScreens.openCourseList(splash);
    }

    /**
     * Collects parent before children, and children in index order, so the list follows the
     * layout's order; the price test reads a card's title, own price and struck price at indexes
     * 0, 1 and 2.
     */
    private static void textViews(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Keeps only the digits, so "￥480 / month" gives 480.
     */
    private static long yen(String priceAMonth) {
        return Long.parseLong(priceAMonth.replaceAll("[^0-9]", ""));
    }

    @Test
    public void eachCourseCostsItsStorePriceAMonthBesideItsMembersAtTheSinglePrice() {
        Activity activity = openCourseList();
        // Set from the first card's own price at position 0, before that card's struck price is
        // compared, so card 1's struck price must equal its own price.
        long single = 0;
        for (int position = 0; position < 3; position++) {
            // The card's title, its own price, the struck-through price.
            List<TextView> card = new ArrayList<>();
            textViews(CourseScreens.courseCard(activity, position), card);
            int number = position + 1;
            assertEquals(number + " member", card.get(0).getText().toString());
            String own = card.get(1).getText().toString();
            TextView struck = card.get(2);
            assertTrue(own, own.endsWith(" / month") && struck.getText().toString().endsWith(" / month"));
            assertTrue((struck.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
            if (number == 1) {
                single = yen(own);
            }
            // With a single price of 480, the card at position 2 has number 3, so its struck price
            // must read 1440.
            assertEquals(number * single, yen(struck.getText().toString()));
        }
    }

    @Test
    public void onlyAnAvailableCourseCanBeChosenAndChosenAgainItIsLetGo() {
        Activity activity = openCourseList();
        View next = AppRunner.findText(activity.getWindow().getDecorView(), activity.getString(R.string.next));
        // The card at position 2 is not available: tapping it leaves Next disabled, and the click
        // below opens no purchase screen.
        CourseScreens.tap(CourseScreens.courseCard(activity, 2));
        assertFalse(next.isEnabled());
        next.performClick();
        // The condition is already true, so this only idles the main looper once, letting anything
        // the click posted run before the check.
        AppRunner.waitUntil("nothing", () -> true);
        assertFalse(CourseScreens.shown(activity) instanceof BillingFragment);

        CourseScreens.tap(CourseScreens.courseCard(activity, 0));
        assertTrue(next.isEnabled());
        // Tapping the chosen card again lets it go, and Next turns off.
        CourseScreens.tap(CourseScreens.courseCard(activity, 0));
        assertFalse(next.isEnabled());
    }

    @Test
    public void refusedReceiptBuysNothingAndCancelLeavesThePurchase() {
        Activity activity = openCourseList();
        CourseScreens.tap(CourseScreens.courseCard(activity, 0));
        AppRunner.findText(activity.getWindow().getDecorView(), activity.getString(R.string.next)).performClick();
        AppRunner.waitUntil("the purchase screen", () -> CourseScreens.shown(activity) instanceof BillingFragment);
        View subscribe = AppRunner.findText(CourseScreens.shown(activity).requireView(), activity.getString(R.string.billing_subscribe_button));
        AppRunner.waitUntil("the store's product", subscribe::isEnabled);
        // A store purchase with no order and no token: the server finds no receipt in it.
        BillingClient.Testing.addPurchase(CourseScreens.purchase("mail.course.g1.single", null));
        subscribe.performClick();
        // A progress dialog may show first: wait for the one with the error's buttons.
        AppRunner.waitUntil("the error dialog", () -> CourseScreens.dialogView(activity) != null
                && AppRunner.findText(CourseScreens.dialogView(activity), activity.getString(R.string.cancel)) != null);
        View dialog = CourseScreens.dialogView(activity);
        assertTrue(AppRunner.findText(dialog, activity.getString(R.string.dialog_button_retry)) != null);
        assertTrue(AppRunner.findText(dialog, activity.getString(R.string.billing_subscribe_dialog_success_message)) == null);
        AppRunner.findText(dialog, activity.getString(R.string.cancel)).performClick();
        // Cancel on the error dialog finishes the activity rather than keeping the purchase screen
        // open.
        AppRunner.waitUntil("the purchase left", activity::isFinishing);

        // In a course list freshly read from the server, no card shows the second purchase_state
        // label, so the refused receipt bought nothing.
        assertFalse(AppRunner.visibleTexts(openCourseList()).contains(activity.getResources().getStringArray(R.array.purchase_state)[1]));
    }
}
