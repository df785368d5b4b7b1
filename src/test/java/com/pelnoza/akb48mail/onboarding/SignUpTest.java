/*
 * Checks the sign-up end to end. Each test starts its own backend, onboards a new user, chooses
 * "first time" and waits until the sign-up's view model has countries and members. It then fills
 * the form through the views as a user would, scrolling each one into sight and checking it is not
 * covered by the register button. The test reads the stored user from the backend and compares it
 * with what was picked. The first test also walks the tutorial to the inbox; the second shows that
 * only the nickname is required.
 */
package com.pelnoza.akb48mail.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.activity.UsageSettingsActivity;
import com.pelnoza.akb48mail.fragment.AuthSuccessFragment;
import com.pelnoza.akb48mail.fragment.SignUpFragment;
import com.pelnoza.akb48mail.fragment.TutorialFragment;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.viewmodel.SignUpViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sign-up: what the user picks is what the backend keeps; then the tutorial leads to the inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private BackendServer server;
    private UsageSettingsActivity activity;
    private View root;
    /**
     * Set in setUp; shownDialog looks in its child fragment manager for the pickers' dialogs.
     */
    private SignUpFragment signUp;

    @Before
    public void setUp() {
        server = AppRunner.startBackend();
        activity = Onboarding.start();
        root = activity.getWindow().getDecorView();
        Onboarding.tap(root, activity.getString(R.string.reception_first_time));
        signUp = (SignUpFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The view model is taken with the sign-up fragment as owner, so the wait below reads the
        // country map and member list of that fragment.
        SignUpViewModel viewModel = new ViewModelProvider(signUp).get(SignUpViewModel.class);
        // The country and member pickers need these lists, so the test waits until the country map
        // is non-empty and the member list holds data.
        AppRunner.waitUntil("members and countries", () -> viewModel.getCountryMap().size() > 0
                && viewModel.getMemberList().getValue() != null && viewModel.getMemberList().getValue().getData() != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signUpSavesWhatTheUserChoseThenTutorialLeadsToInbox() throws Exception {
        // Checked first, so the top of the form is shown and not hidden behind the register
        // button.
        onScreen(root.findViewById(R.id.top_message));
        type("Mika");
        // The gender option is found by its visible text and checked for sight before it is
        // clicked.
        onScreen(Onboarding.withText(root, activity.getString(R.string.sign_up_gender_female))).performClick();
        fieldUnder(R.id.country_title).performClick();
        AppRunner.choose("Japan");
        fieldUnder(R.id.prefs_title).performClick();
        AppRunner.choose("Tokyo");
        fieldUnder(R.id.sign_up_birthday_caution1).performClick();
        // The birthday field opens a date dialog as a child of the sign-up; shownDialog returns it
        // once it is showing.
        DatePickerDialog date = (DatePickerDialog) shownDialog().getDialog();
        // DatePicker months count from zero, so month 2 is stored as 03 in the birthday string
        // checked below.
        date.updateDate(1995, 2, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        fieldUnder(R.id.favorite_member_caution1).performClick();
        AppRunner.choose("Mei Kato");
        register();

        // The container switching to AuthSuccessFragment is the sign that the backend accepted the
        // sign-up.
        AppRunner.waitUntil("the sign-up to go through", () -> container() instanceof AuthSuccessFragment);
        JsonObject user = Onboarding.storedUser();
        assertEquals("Mika", user.get("nickname").getAsString());
        assertEquals("female", user.get("gender").getAsString());
        // Choosing "Japan" is expected to be stored as country code JP, and "Tokyo" as prefecture
        // 13.
        assertEquals("JP", user.get("country_code").getAsString());
        assertEquals(13, user.get("prefecture_id").getAsInt());
        assertEquals("19950307", user.get("birthday").getAsString());
        // The member picked as "Mei Kato" is expected to be stored as member 3.
        assertEquals(3, user.get("member_id").getAsInt());

        // The tutorial: the indicator and arrow lead through the pages, the last page has the OK button.
        Onboarding.tap(root, activity.getString(R.string.next));
        // The "next" tap on the success screen puts the tutorial into the container.
        assertTrue(container() instanceof TutorialFragment);
        View indicator = root.findViewById(R.id.page_indicator_view);
        assertTrue(indicator.isShown());
        // The start button is not shown yet on the first page.
        assertNull(Onboarding.withText(root, activity.getString(R.string.tutorial_start)));
        assertTrue(AppRunner.visibleTexts(activity).contains(activity.getString(R.string.tutorial_title_1)));
        root.findViewById(R.id.arrow).performClick();
        // On the last page the indicator is hidden; here a single arrow tap is expected to reach
        // it.
        AppRunner.waitUntil("the last page", () -> !indicator.isShown());
        Onboarding.tap(root, activity.getString(R.string.tutorial_start));
        // getNextStartedActivity returns the intent of the activity the OK tap started, which must
        // be MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceUtil.isUsageSettingsDone());
    }

    @Test
    public void emptyNicknameIsRefusedTheOtherChoicesAreOptional() throws Exception {
        fieldUnder(R.id.favorite_member_caution1).performClick();
        AppRunner.choose("Mei Kato");
        register();
        // A refused sign-up produces no event to wait for, so the test waits a fixed 1.5 seconds.
        // The condition only turns true once the clock passes end.
        long end = System.currentTimeMillis() + 1500;
        AppRunner.waitUntil("the time a request takes", () -> System.currentTimeMillis() > end);
        assertTrue(container() instanceof SignUpFragment);
        // The member chosen above is still 0 on the backend, so the refused tap sent nothing.
        assertEquals(0, Onboarding.storedUser().get("member_id").getAsInt());

        // With a nickname it goes through; what was left out stays unset.
        type("Mika");
        register();
        AppRunner.waitUntil("the sign-up to go through", () -> container() instanceof AuthSuccessFragment);
        JsonObject user = Onboarding.storedUser();
        assertEquals("Mika", user.get("nickname").getAsString());
        assertEquals(3, user.get("member_id").getAsInt());
        // has is false for absent keys, so none of the skipped fields may appear in the stored
        // user.
        assertFalse(user.has("country_code") || user.has("prefecture_id") || user.has("birthday") || user.has("gender"));
    }

    /** The field the form shows under this title or caution, scrolled to as a user would. */
    private View fieldUnder(int id) {
        View title = root.findViewById(id);
        ViewGroup form = (ViewGroup) title.getParent();
        // The input is the view right after its title in the same parent, so the layout must keep
        // each field directly below its title or caution.
        return onScreen(form.getChildAt(form.indexOfChild(title) + 1));
    }

    /** Scrolls the form to the view and checks it is shown whole in the window, under no other view. */
    private View onScreen(View view) {
        Rect seen = AppRunner.inSight(view);
        Rect button = new Rect();
        registerButton().getGlobalVisibleRect(button);
        // Rect.intersects is true for any overlap, so even a partly covered view fails this check.
        assertFalse(view + " is under Register", Rect.intersects(seen, button));
        return view;
    }

    /** Taps the nickname field and types the name key by key. */
    private void type(String nickname) {
        View field = fieldUnder(R.id.nickname_caution);
        field.performClick();
        field.requestFocus();
        // Builds the key events a virtual keyboard would send for each character and sends them to
        // the focused field.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(nickname.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
        // Confirms that the field took every key and nothing else.
        assertEquals(nickname, ((TextView) field).getText().toString());
    }

    private Fragment container() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The dialog the last tap opened over the sign-up. */
    private DialogFragment shownDialog() {
        FragmentManager fragments = signUp.getChildFragmentManager();
        AppRunner.waitUntil("a dialog", () -> fragments.getFragments().stream()
                .anyMatch(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog().isShowing()));
        // Applies the same filter as the wait, and returns the first showing dialog in the child
        // manager.
        return (DialogFragment) fragments.getFragments().stream()
                .filter(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog().isShowing())
                .findFirst().get();
    }

    /** The register button's frame takes the tap on its text. */
    private View registerButton() {
        // The text view is found by its string; its parent frame is the view that takes the tap.
        return (View) Onboarding.withText(root, activity.getString(R.string.sign_up_submit)).getParent();
    }

    private void register() {
        // getGlobalVisibleRect is false when no part of the button is visible, so the test will
        // not tap a button the user could not see.
        assertTrue(registerButton().getGlobalVisibleRect(new Rect()));
        registerButton().performClick();
        AppRunner.waitUntil("the register tap to be handled", () -> true);
    }
}
