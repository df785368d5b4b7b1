/*
 * Each test signs up a user against a freshly started backend, buys the course at list position 1
 * through the app, and then opens the member settings as the drawer's member-setting row does. In
 * the member picker it taps four members team by team. The course's limit of three keeps the first
 * three in tap order and refuses the fourth. Those three are checked in the picker's selection,
 * under the course after Done, and again on a newly opened member-settings screen, which can only
 * show them if the server saved them.
 */
package com.pelnoza.akb48mail.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.android.billingclient.api.BillingClient;
import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.SubscribeCourseActivity;
import com.pelnoza.akb48mail.fragment.GroupMemberListFragment;
import com.pelnoza.akb48mail.view.SubscriptionListView;
import com.pelnoza.akb48mail.view.TeamMemberListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The receiving groups and courses as pages, the member picker of a course, and the members saved. */
@RunWith(RobolectricTestRunner.class)
public class MemberSettingTest {

    /**
     * One backend per test, started before the sign-up and stopped in tearDown.
     */
    private BackendServer server;
    /**
     * The signed-up user's activity, used as the context that the course screens' intents are
     * built from.
     */
    private Activity splash;

    @Before
    public void setUp() {
        server = AppRunner.startBackend();
        splash = AppRunner.signUp();
    }

    @After
    public void tearDown() {
        // Purchases added to the billing test store while buying are cleared, so no purchase from
        // one test shows up in the next test's store.
        BillingClient.Testing.clearPurchases();
        server.stop();
    }

    /** The member settings from the drawer, opened on the app's group's page with its course in view. */
    private Activity openMemberSettings() {
        // The true flag is the member-setting entry; the course list in CourseScreens is opened
        // with false, as the drawer's course-settings row does.
        Activity activity = Robolectric.buildActivity(SubscribeCourseActivity.class,
                SubscribeCourseActivity.Companion.createIntent(splash, true)).setup().get();
        // Waits first for the pages view and then for the course's title, since the pages can
        // exist before the course data fills them.
        AppRunner.waitUntil("the pages", () -> AppRunner.find(CourseScreens.shown(activity).requireView(), SubscriptionListView.class) != null);
        AppRunner.waitUntil("the course", () -> AppRunner.visibleTexts(activity).contains("Triple course"));
        Rect title = AppRunner.inSight(AppRunner.findText(courseView(activity), "Triple course"));
        // Layout check: with both scrolled into sight, the course title and the caution text must
        // not overlap.
        assertFalse(Rect.intersects(title, AppRunner.inSight(AppRunner.findText(courseView(activity), activity.getString(R.string.received_member_caution)))));
        return activity;
    }

    private static SubscriptionListView courseView(Activity activity) {
        // The loop climbs from the title text to its enclosing SubscriptionListView; the title
        // must sit inside one, because nothing else stops the climb.
        View page = AppRunner.findText(CourseScreens.shown(activity).requireView(), "Triple course");
        while (!(page instanceof SubscriptionListView)) {
            page = (View) page.getParent();
        }
        return (SubscriptionListView) page;
    }

    /** The member names shown under the course on its page. */
    private static List<String> receivedNames(Activity activity) {
        SubscriptionListView course = courseView(activity);
        // The course's first ImageView is tapped before reading, so the member list under the
        // course is shown; with no members the result is an empty list.
        CourseScreens.tap(AppRunner.find(course, android.widget.ImageView.class));
        List<String> names = new ArrayList<>();
        collectTexts(AppRunner.find(course, RecyclerView.class), names);
        return names;
    }

    /**
     * Depth-first, parent before children; only visible, non-empty TextViews count, and only the
     * view's own visibility is checked, not its ancestors'.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof android.widget.TextView && view.getVisibility() == View.VISIBLE
                && ((android.widget.TextView) view).getText().length() > 0) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void membersPickedUpToTheCourseLimitAreSavedAndShown() {
        // Position 1 of the course list is bought as the given product, so the user holds the
        // triple course before its members are set.
        CourseScreens.buyCourse(splash, 1, "mail.course.g1.triple");
        Activity activity = openMemberSettings();
        assertEquals(new ArrayList<String>(), receivedNames(activity));

        CourseScreens.tap(AppRunner.findText(courseView(activity), activity.getString(R.string.subscribe_member_setting_change)));
        AppRunner.waitUntil("the member picker", () -> CourseScreens.shown(activity) instanceof GroupMemberListFragment);
        View picker = CourseScreens.shown(activity).requireView();
        AppRunner.waitUntil("the teams", () -> AppRunner.find(picker, TeamMemberListView.class) != null);
        // The picker states the course's limit of three before anything is picked.
        assertTrue(AppRunner.visibleTexts(activity).contains("You can choose 3 more"));

        // Four members tapped team by team: the course takes three, the fourth is refused.
        ViewGroup teams = (ViewGroup) AppRunner.find(picker, TeamMemberListView.class).getParent();
        // More than one team is needed, because the loop may go on to a second team's rows to
        // reach four taps.
        assertTrue(teams.getChildCount() > 1);
        List<String> tapped = new ArrayList<>();
        // Stops at four taps. For example, if the first team shows two rows, it taps both, opens
        // the next team and taps its first two rows.
        for (int t = 0; t < teams.getChildCount() && tapped.size() < 4; t++) {
            CourseScreens.tap(AppRunner.find(teams.getChildAt(t), android.widget.ImageView.class));
            RecyclerView rows = AppRunner.find(teams.getChildAt(t), RecyclerView.class);
            for (int i = 0; i < rows.getChildCount() && tapped.size() < 4; i++) {
                List<String> name = new ArrayList<>();
                collectTexts(rows.getChildAt(i), name);
                // The row's first visible text is taken as the member's name, recorded before the
                // tap so the order matches the taps.
                tapped.add(name.get(0));
                CourseScreens.tap(AppRunner.find(rows.getChildAt(i), View::hasOnClickListeners));
            }
        }
        // Only the first three taps are expected to stick; the fourth went past the limit.
        List<String> chosen = tapped.subList(0, 3);
        List<String> picked = new ArrayList<>();
        collectTexts(picker.findViewById(R.id.selected_member_recyclerview), picked);
        assertEquals(chosen, picked);

        // Done returns to the member settings, where a confirmation naming the course is brought
        // into sight before the names are read.
        CourseScreens.tap(activity.findViewById(R.id.done_button));
        AppRunner.waitUntil("the member settings", () -> !(CourseScreens.shown(activity) instanceof GroupMemberListFragment));
        AppRunner.inSight(AppRunner.findText(activity.getWindow().getDecorView(), "Members changed: Triple course"));
        assertEquals(chosen, receivedNames(activity));
        // Saved on the server: the member settings opened again read them back.
        assertEquals(chosen, receivedNames(openMemberSettings()));
    }
}
