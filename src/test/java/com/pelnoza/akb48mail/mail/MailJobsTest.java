/*
 * Starts the app through SplashActivity against a local backend, then drives MainActivity as a
 * user would: the inbox list, filters, search, the drawer, the mail detail pager, push messages
 * and start-up announcements. Each result is checked against the backend's own answer, fetched
 * over HTTP with the same stored user id and access token through get() and server(). rows() reads
 * the inbox by binding every adapter item into a fresh view holder, so mails off screen are
 * compared too. Each test gets a new backend in setUp, which is stopped in tearDown, so the
 * starting counts (nine unread, three starred) hold in every test.
 */
package com.pelnoza.akb48mail.mail;

import static com.pelnoza.akb48mail.AppRunner.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.Gravity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.BackendServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.activity.SplashActivity;
import com.pelnoza.akb48mail.fragment.AnnounceDialogFragment;
import com.pelnoza.akb48mail.service.MailFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.view.FilterButtonView;
import com.pelnoza.akb48mail.view.FilterNavigationView;
import com.pelnoza.akb48mail.view.SupportLoadMoreRecyclerView;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mail jobs for a signed-up user in MainActivity, checked against the backend's state.
 */
@RunWith(RobolectricTestRunner.class)
public class MailJobsTest {

    /**
     * Started before each test and stopped after it, so a test's reads and stars do not carry over
     * to the next.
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

    /** The launcher registers the user; terms agreed and usage settings done as onboarding leaves them. */
    private Activity startMain() {
        PreferenceUtil.putString(PreferenceUtil.Key.TERMS_VERSION, "1");
        PreferenceUtil.putBoolean(PreferenceUtil.Key.NOTIFY, true);
        // The splash activity registers the user and starts the inbox; followStartedActivity picks
        // up the activity it starts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity main = AppRunner.followStartedActivity("the inbox");
        // Ten rows is the first page, as the comparison with the server's first ten mails in the
        // inbox test shows.
        AppRunner.waitUntil("the first page", () -> rows(main).size() >= 10);
        return main;
    }

    /** GET inbox with the user's headers: "subject|member" of each mail, in the server's order. */
    private static List<String> server(String query) throws Exception {
        // Reads pages 1 to 4 and stops early once has_next_page is false, so at most four pages
        // are joined. The query is appended after "&"; an empty query leaves a trailing "&". A
        // mail whose member is missing or not an object gives an empty name, as in "subject|".
        List<String> mails = new ArrayList<>();
        for (String page : new String[] {"1", "2", "3", "4"}) {
            JsonObject result = get("inbox?page=" + page + "&" + query);
            for (JsonElement e : result.getAsJsonArray("mails")) {
                JsonObject mail = e.getAsJsonObject();
                mails.add(mail.get("subject").getAsString() + "|" + (mail.has("member") && mail.get("member").isJsonObject()
                        ? mail.getAsJsonObject("member").get("name").getAsString() : ""));
            }
            if (!result.get("has_next_page").getAsBoolean()) {
                break;
            }
        }
        return mails;
    }

    static JsonObject get(String path) throws Exception {
        // The request URL is the base_api_url resource followed by the path. The user headers are
        // read from preferences at call time, so they are those of whoever signed up last.
        String base = RuntimeEnvironment.getApplication().getString(R.string.base_api_url);
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestProperty("User-Id", PreferenceUtil.getString(PreferenceUtil.Key.USER_ID));
        c.setRequestProperty("Access-Token", PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN));
        // HttpURLConnection throws from getInputStream on an error status, so a failed request
        // fails the test instead of returning an empty object.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** The inbox rows as the adapter binds them: "subject|member" of each mail row. */
    public static List<String> rows(Activity activity) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = find(activity.getWindow().getDecorView(), v -> v instanceof SupportLoadMoreRecyclerView);
        // No list, or a hidden one (for example while the empty view is up), gives an empty list
        // of rows.
        if (list == null || !list.isShown()) {
            return rows;
        }
        RecyclerView.Adapter adapter = list.getAdapter();
        // Position 0 is skipped because it is the room under the filter bar, not a mail.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            // Each item is bound into a new holder instead of reading on-screen children, so the
            // result does not depend on what is laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> texts = new ArrayList<>();
            collect(holder.itemView, texts);
            // content, member, subject, receive time
            rows.add(texts.get(texts.size() - 2) + "|" + texts.get(texts.size() - 3));
        }
        return rows;
    }

    private static void collect(View view, List<String> texts) {
        // Unlike the picker's collectTexts, empty texts are kept, so an empty member name keeps
        // its slot and the index arithmetic in rows still holds.
        if (view instanceof android.widget.TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void clickFilter(Activity activity, FilterNavigationView.FilterType type) {
        View bar = find(activity.getWindow().getDecorView(), v -> v instanceof FilterNavigationView);
        // The button is found by its tag being the enum constant itself; == works because each
        // enum constant is a single instance.
        View button = find(bar, v -> v instanceof FilterButtonView && v.getTag() == type);
        button.performClick();
    }

    @Test
    public void inboxPagesRefreshesFiltersAndSearches() throws Exception {
        // A finger's taps: the screen is in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Activity main = startMain();
        List<String> all = server("");
        assertEquals(all.subList(0, 10), rows(main));
        // The empty view is the grandparent of the member-unsettled text, and it stays hidden
        // while mails exist.
        View empty = (View) main.findViewById(R.id.empty_member_unsettled_text_view).getParent().getParent();
        assertFalse(empty.isShown());
        // The list's first row is the room under the filter bar, not a second bar.
        RecyclerView list = find(main.getWindow().getDecorView(), v -> v instanceof SupportLoadMoreRecyclerView);
        // No shown FilterNavigationView may sit inside the first adapter item.
        assertEquals(null, find(list.findViewHolderForAdapterPosition(0).itemView, v -> v instanceof FilterNavigationView && v.isShown()));

        // Scrolling to the end loads the next page below the first.
        list.scrollToPosition(10);
        AppRunner.waitUntil("the second page", () -> rows(main).size() == 20);
        assertEquals(all.subList(0, 20), rows(main));

        // Pulling to refresh starts again from the first page.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout refresh = find(main.getWindow().getDecorView(), v -> v instanceof SwipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        AppRunner.waitUntil("the first page again", () -> rows(main).size() == 10);
        assertEquals(all.subList(0, 10), rows(main));

        // The header filters show exactly the unread, then the starred mails.
        clickFilter(main, FilterNavigationView.FilterType.UNREAD);
        List<String> unread = server("is_unread=true");
        // The backend holds nine unread and three starred mails; both lists are shorter than a
        // page, so they compare whole.
        assertEquals(9, unread.size());
        AppRunner.waitUntil("the unread mails", () -> rows(main).equals(unread));
        clickFilter(main, FilterNavigationView.FilterType.STAR);
        List<String> starred = server("is_star=true");
        assertEquals(3, starred.size());
        AppRunner.waitUntil("the starred mails", () -> rows(main).equals(starred));
        clickFilter(main, FilterNavigationView.FilterType.ALL);
        AppRunner.waitUntil("all mails", () -> rows(main).equals(all.subList(0, 10)));

        // A search nothing matches, with Unread on, shows the empty view and its message.
        clickFilter(main, FilterNavigationView.FilterType.UNREAD);
        AppRunner.waitUntil("the unread mails again", () -> rows(main).equals(unread));
        // The image view described by drawer_open, excluding ImageButtons, is the view the test
        // clicks before using the search field.
        View opener = find(main.getWindow().getDecorView(), v -> v instanceof ImageView && !(v instanceof ImageButton)
                && main.getString(R.string.drawer_open).equals(v.getContentDescription()));
        opener.performClick();
        EditText field = main.findViewById(R.id.search_edit_text);
        field.setText("no such words");
        // The search key on the keyboard is sent as an editor action.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.waitUntil("the empty view", () -> empty.isShown() && rows(main).isEmpty());
        TextView message = find(empty, v -> v instanceof TextView && v.isShown());
        // With Unread on, the empty message is the unread variant. The next check makes sure it
        // has height and a non-transparent text colour, so it can actually be seen.
        assertEquals(main.getString(R.string.inbox_empty_unread), message.getText().toString());
        assertTrue(message.getHeight() > 0 && Color.alpha(message.getCurrentTextColor()) > 0);

        // Cancelling the search and the filter shows all again.
        find(main.getWindow().getDecorView(), v -> main.getString(R.string.search).equals(v.getContentDescription())).performClick();
        clickFilter(main, FilterNavigationView.FilterType.ALL);
        AppRunner.waitUntil("all mails after the search", () -> rows(main).equals(all.subList(0, 10)));

        // Words typed in the field find the matching mails; the first opens by a tap right after the search key.
        opener.performClick();
        // The click's effects settle before the field is focused and filled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(field.requestFocus());
        field.setText("curry rice");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The space in the query is sent as %20, and two mails match.
        List<String> found = server("q=curry%20rice");
        assertEquals(2, found.size());
        AppRunner.waitUntil("the found mails", () -> rows(main).equals(found));
        // Adapter position 1 is the first found mail. Its centre is computed in window
        // coordinates, and down and up are sent 50 ms apart through the activity, so the touch
        // goes through the whole view tree as a finger's would.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A shown ViewPager means the mail detail has opened.
        AppRunner.waitUntil("the found mail opened", () -> find(main.getWindow().getDecorView(), v -> v instanceof ViewPager && v.isShown()) != null);
    }

    public static void clickDrawerRow(Activity activity, String title) {
        View drawer = activity.findViewById(R.id.navigation_view);
        View text = find(drawer, v -> v instanceof TextView && v.isShown() && title.equals(((TextView) v).getText().toString()));
        View row = text;
        // Climbs from the title text to its nearest ancestor with a click listener; one must
        // exist, because nothing else stops the climb.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static String drawerCount(Activity activity, String title) {
        View drawer = activity.findViewById(R.id.navigation_view);
        TextView text = find(drawer, v -> v instanceof TextView && v.isShown() && title.equals(((TextView) v).getText().toString()));
        ViewGroup row = (ViewGroup) text.getParent();
        // The count is the sibling placed right after the title in the same parent; a hidden count
        // reads as "".
        TextView count = (TextView) row.getChildAt(row.indexOfChild(text) + 1);
        return count.isShown() ? count.getText().toString() : "";
    }

    public static String title(Activity activity) {
        View toolbar = find(activity.getWindow().getDecorView(), v -> v instanceof Toolbar && v.isShown());
        // The first shown non-EditText TextView in the shown toolbar, so the search field is not
        // taken for the title.
        TextView title = find(toolbar, v -> v instanceof TextView && !(v instanceof EditText) && v.isShown());
        return title.getText().toString();
    }

    @Test
    public void drawerShowsMenuAndChoosesMemberAndFilters() throws Exception {
        Activity main = startMain();
        DrawerLayout drawer = find(main.getWindow().getDecorView(), v -> v instanceof DrawerLayout);
        // Opening without animation puts the drawer straight into its open state.
        drawer.openDrawer(Gravity.START, false);
        // The server's menu gives the counts that the drawer rows must show.
        JsonObject menu = get("menu");
        AppRunner.waitUntil("the menu counts", () -> drawerCount(main, main.getString(R.string.drawer_unread))
                .equals(menu.get("unread_count").getAsString()));
        assertEquals(menu.get("all_unread_count").getAsString(), drawerCount(main, main.getString(R.string.drawer_all_mail)));
        assertEquals(menu.get("star_count").getAsString(), drawerCount(main, main.getString(R.string.drawer_star)));
        assertEquals(menu.get("notification_unread_count").getAsString(), drawerCount(main, main.getString(R.string.drawer_announce)));

        // The first group starts open: its name, then its count, over its member rows; titles are drawn visibly.
        AppRunner.waitUntil("the group's members", () -> find(main.findViewById(R.id.navigation_view),
                v -> v instanceof TextView && v.isShown() && "Mei Kato".equals(((TextView) v).getText().toString())) != null);
        // The first receiving group's unread count must appear beside its name.
        assertEquals(menu.getAsJsonArray("receiving_members").get(0).getAsJsonObject().get("unread_count").getAsString(),
                drawerCount(main, "Sakura Stage"));
        for (String name : new String[] {main.getString(R.string.drawer_unread), "Mei Kato"}) {
            TextView text = find(main.findViewById(R.id.navigation_view), v -> v instanceof TextView && name.equals(((TextView) v).getText().toString()));
            // Each title must be drawn with a colour that is not fully transparent.
            assertTrue(name, android.graphics.Color.alpha(text.getCurrentTextColor()) > 0);
        }
        clickDrawerRow(main, "Mei Kato");
        // The member row's list must equal the server's mails for member_id=3, and the toolbar
        // shows the member's name.
        List<String> mei = server("member_id=3");
        AppRunner.waitUntil("the member's mails", () -> rows(main).equals(mei));
        assertEquals("Mei Kato", title(main));
        // The group's first row, member id 0, stands for the whole group.
        drawer.openDrawer(Gravity.START, false);
        clickDrawerRow(main, "All members");
        // The group row lists the group's mails a page at a time, so only the server's first ten
        // are expected.
        List<String> group = server("group_id=1").subList(0, 10);
        AppRunner.waitUntil("the group's first page", () -> rows(main).equals(group));
        assertEquals("Sakura Stage", title(main));

        // The drawer's unread and starred rows show exactly the unread and starred mails of all.
        drawer.openDrawer(Gravity.START, false);
        clickDrawerRow(main, main.getString(R.string.drawer_unread));
        List<String> unread = server("is_unread=true");
        AppRunner.waitUntil("the unread mails", () -> rows(main).equals(unread));
        // The drawer's unread row shows exactly as many rows as the menu's unread_count; the title
        // stays the all-mail title.
        assertEquals(menu.get("unread_count").getAsInt(), rows(main).size());
        assertEquals(main.getString(R.string.drawer_all_mail), title(main));
        drawer.openDrawer(Gravity.START, false);
        clickDrawerRow(main, main.getString(R.string.drawer_star));
        List<String> starred = server("is_star=true");
        AppRunner.waitUntil("the starred mails", () -> rows(main).equals(starred));
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        Activity main = startMain();
        DrawerLayout drawer = find(main.getWindow().getDecorView(), v -> v instanceof DrawerLayout);
        String web = main.getString(R.string.base_web_url);
        // Each item gives the drawer row's title, the simple name of the activity it must start,
        // and text that must appear in the intent's extras. An empty third entry always matches,
        // so for those rows only the activity is checked.
        String[][] items = {
                {main.getString(R.string.drawer_course_setting), "SubscribeCourseActivity", "=false"},
                {main.getString(R.string.drawer_member_setting), "SubscribeCourseActivity", "=true"},
                {main.getString(R.string.drawer_setting), "SettingActivity", ""},
                {main.getString(R.string.drawer_inheritance), "InheritanceActivity", ""},
                {main.getString(R.string.drawer_help), "WebViewActivity", web + main.getString(R.string.help_url)},
                {main.getString(R.string.drawer_privacy_policy), "WebViewActivity", web + main.getString(R.string.privacy_policy_url)},
        };
        for (String[] item : items) {
            drawer.openDrawer(Gravity.START, false);
            clickDrawerRow(main, item[0]);
            // The drawer's closing slide ends (no frames are drawn here to move it).
            drawer.closeDrawer(Gravity.START, false);
            AppRunner.waitUntil(item[0], () -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
            // The started activity is only peeked here to read its extras; followStartedActivity
            // then takes it to check its class.
            Intent intent = shadowOf(main.getApplication()).peekNextStartedActivity();
            assertTrue(item[0] + " " + intent.getExtras(), String.valueOf(intent.getExtras()).contains(item[2]));
            assertEquals(item[1], AppRunner.followStartedActivity(item[0]).getClass().getSimpleName());
        }
    }

    private static boolean serverFlag(String mailId, String flag) throws Exception {
        // Reads one mail from the server and returns the named boolean field of its mail object.
        return get("inbox/" + mailId).getAsJsonObject("mail").get(flag).getAsBoolean();
    }

    private static String filterCount(Activity activity, FilterNavigationView.FilterType type) {
        View bar = find(activity.getWindow().getDecorView(), v -> v instanceof FilterNavigationView);
        View button = find(bar, v -> v instanceof FilterButtonView && v.getTag() == type);
        List<String> texts = new ArrayList<>();
        collect(button, texts);
        // Returns the button's texts as a list string, label then count, as in "[Unread, 7]".
        return texts.toString();
    }

    private static void waitForServer(String what, String mailId, String flag, boolean value) {
        // The server call throws a checked exception, so it is wrapped in an AssertionError to fit
        // the condition passed to waitUntil.
        AppRunner.waitUntil(what, () -> {
            try {
                return serverFlag(mailId, flag) == value;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void readingAMailMarksItReadPagesAndStars() throws Exception {
        Activity main = startMain();
        RecyclerView list = find(main.getWindow().getDecorView(), v -> v instanceof SupportLoadMoreRecyclerView);
        // The first mail row (adapter position 1) is m30, and clicking its root opens the pager on
        // page 0.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root).performClick();
        AppRunner.waitUntil("the detail pager", () -> find(main.getWindow().getDecorView(), v -> v instanceof ViewPager && v.isShown()) != null);
        ViewPager pager = find(main.getWindow().getDecorView(), v -> v instanceof ViewPager && v.isShown());
        assertEquals(0, pager.getCurrentItem());
        waitForServer("m30 read", "m30", "is_unread", false);
        // The next page is built ahead but only the page shown is read.
        assertTrue(serverFlag("m29", "is_unread"));

        pager.setCurrentItem(1);
        // Turning to page 1 marks m29 read on the server.
        waitForServer("m29 read", "m29", "is_unread", false);
        View page = null;
        // The pager's built children are searched for the one holding the sender's name rather
        // than indexed by page; the last match is kept.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (find(pager.getChildAt(i), v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Riko Sakai")) != null) {
                page = pager.getChildAt(i);
            }
        }
        // The page's first ImageButton is tapped to star the mail, and the server is then expected
        // to report it starred.
        find(page, v -> v instanceof ImageButton).performClick();
        waitForServer("m29 starred", "m29", "is_star", true);
        pager.setCurrentItem(0);
        // The looper is idled after the return to page 0, before leaving the detail.
        shadowOf(Looper.getMainLooper()).idle();

        // Back in the inbox the counts follow: two read, one more starred, each counted once.
        main.onBackPressed();
        // Unread goes from 9 to 7 after m30 and m29 are read, and starred goes from 3 to 4 after
        // m29; each change is counted once.
        AppRunner.waitUntil("the counts", () -> filterCount(main, FilterNavigationView.FilterType.UNREAD).equals("[Unread, 7]")
                && filterCount(main, FilterNavigationView.FilterType.STAR).equals("[Starred, 4]"));

        // The row's swiped-open star action unstars it again.
        RecyclerView inbox = find(main.getWindow().getDecorView(), v -> v instanceof SupportLoadMoreRecyclerView);
        // Adapter position 2 is m29, the second mail, and its bottom_view_left action removes the
        // star, so the count drops back to 3.
        inbox.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bottom_view_left).performClick();
        waitForServer("m29 unstarred", "m29", "is_star", false);
        AppRunner.waitUntil("the star count", () -> filterCount(main, FilterNavigationView.FilterType.STAR).equals("[Starred, 3]"));
    }

    @Test
    public void pushedMailIsNotifiedStoredAndOpensFromTheNotification() throws Exception {
        Activity main = startMain();
        // The message is delivered only after the push token is recorded as registered.
        AppRunner.waitUntil("the push token registered", () -> PreferenceUtil.getBoolean(PreferenceUtil.Key.PUSH_TOKEN_REGISTERED));
        JsonObject mail = get("inbox/m5").getAsJsonObject("mail");
        MailFirebaseMessagingService service = Robolectric.buildService(MailFirebaseMessagingService.class).create().get();
        // A backend mail's JSON is passed as the message's "mail" data straight into the service,
        // as a push would deliver it.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("mail", mail.toString()).build());

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        AppRunner.waitUntil("the notification", () -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification's RemoteViews are inflated to read the subject that the user sees.
        View shown = notification.contentView.apply(main.getApplicationContext(), null);
        assertEquals("New costume", ((TextView) shown.findViewById(R.id.subject)).getText().toString());
        // Stored: the inbox lists it.
        AppRunner.waitUntil("the stored mail", () -> rows(main).contains("New costume|Yui Mori"));

        // Opening the notification shows that mail.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // MainActivity built with the notification's intent starts the mail detail, which
        // followStartedActivity picks up.
        Activity opened = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Activity detail = AppRunner.followStartedActivity("the mail");
        assertEquals("MailDetailActivity", detail.getClass().getSimpleName());
        AppRunner.waitUntil("the mail shown", () -> AppRunner.visibleTexts(detail).toString().contains("Yui Mori"));

        // A mail whose member has no id is notified too.
        JsonObject notice = get("inbox/m6").getAsJsonObject("mail");
        // The member object is kept but its id is removed before the second message is sent.
        notice.getAsJsonObject("member").remove("id");
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("mail", notice.toString()).build());
        AppRunner.waitUntil("the second notification", () -> shadowOf(manager).getAllNotifications().size() == 2);
    }

    private static AnnounceDialogFragment announce(Activity activity) {
        // Returns the first added AnnounceDialogFragment, or null when none is up.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof AnnounceDialogFragment && f.isAdded()) {
                return (AnnounceDialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void announcementsShowOnceAtStart() throws Exception {
        Activity main = startMain();
        // The three open announcements, one after the other as each is confirmed; only the last,
        // with interval -1, offers "don't show today", and it is ticked.
        for (String page : new String[] {"web/informations/1", "web/informations/2", "web/informations/4"}) {
            // The dialogs must come in this order, each matched by the end of its BUNDLE_URL
            // argument.
            AppRunner.waitUntil(page, () -> announce(main) != null
                    && announce(main).getArguments().getString("BUNDLE_URL").endsWith(page));
            View notAgain = announce(main).getDialog().findViewById(R.id.chkToday);
            // Only the page ending in 4 shows the checkbox, and it is ticked before closing.
            assertEquals(page.endsWith("4"), notAgain.isShown());
            if (notAgain.isShown()) {
                notAgain.performClick();
            }
            announce(main).getDialog().findViewById(R.id.close_button).performClick();
            // The looper is idled after closing, so the next announcement can be shown before the
            // next wait.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, announce(main));

        // A later start shows none again: the first shows once only, the second waits its
        // interval, the last was not to be shown today.
        Activity again = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(main)).setup().get();
        AppRunner.waitUntil("the inbox again", () -> rows(again).size() >= 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, announce(again));
    }
}
