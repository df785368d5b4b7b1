/*
 * Restores a user who was created on another device and checks both outcomes. Before each test the
 * backend is started, and a second user is made through direct calls: created, given a profile,
 * and given an inheritance password. The app is then onboarded as a new user, and the restore
 * dialog is opened. Each test types an id and password through enter, which waits for either a
 * success dialog or an error dialog. The right pair moves that old user into this device's
 * preferences; a wrong one leaves the new user in place.
 */
package com.pelnoza.akb48mail.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.MainActivity;
import com.pelnoza.akb48mail.activity.UsageSettingsActivity;
import com.pelnoza.akb48mail.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Restoring a user from another device with its inheritance id and password.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreTest {

    private BackendServer server;
    /**
     * Credentials of the user on the previous device; a successful restore must leave these in
     * this device's preferences.
     */
    private String oldId;
    private String oldToken;
    private String password;
    private UsageSettingsActivity activity;
    private DialogFragment restore;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.startBackend();
        // The user on the previous device, with a profile and an inheritance password.
        JsonObject old = Onboarding.call("POST", "users", null, null, null).getAsJsonObject("user");
        // The POST had no headers and no JSON, so Onboarding.call sent an empty body; the
        // response's user carries the id and token.
        oldId = old.get("id").getAsString();
        oldToken = old.get("access_token").getAsString();
        // This profile is what the successful restore must bring over: nickname "Old" and member
        // 5.
        Onboarding.call("PATCH", "users", oldId, oldToken, "{\"nickname\":\"Old\",\"member_id\":5}");
        // Publishing inheritance data returns the password that the restore dialog asks for.
        password = Onboarding.call("POST", "data_inherit_publish", oldId, oldToken, null)
                .getAsJsonObject("data_inherit").get("password").getAsString();

        // The onboarding registers a fresh user here, so the preferences hold a different id until
        // a restore succeeds.
        activity = Onboarding.start();
        Onboarding.tap(activity.getWindow().getDecorView(), activity.getString(R.string.reception_used_before));
        restore = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RESTORE_DIALOG_TAG");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rightPairRestoresThatUserHere() {
        enter(oldId, password);
        // The success dialog is a child of the restore dialog; enter stops waiting once that child
        // list is non-empty.
        DialogFragment success = (DialogFragment) restore.getChildFragmentManager().getFragments().get(0);
        // The OK text is a literal here, not a string resource.
        Onboarding.tap(success.getDialog().getWindow().getDecorView(), "OK");

        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // All five checks compare against the other device's data, not the user registered by
        // Onboarding.start.
        assertEquals(oldId, PreferenceUtil.getString(PreferenceUtil.Key.USER_ID));
        assertEquals(oldToken, PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN));
        assertEquals("Old", PreferenceUtil.getString(PreferenceUtil.Key.NICKNAME));
        assertEquals(5, PreferenceUtil.getInt(PreferenceUtil.Key.MEMBER_ID));
        assertTrue(PreferenceUtil.isUsageSettingsDone());
    }

    @Test
    public void wrongPairShowsErrorAndKeepsUserWhereTheyWere() {
        // Read before the attempt so the test can show that the id was not replaced.
        String newId = PreferenceUtil.getString(PreferenceUtil.Key.USER_ID);
        // Appending a character makes the password differ from the published one.
        enter(oldId, password + "x");

        // The error dialog is added to the activity's fragment manager, not to the restore
        // dialog's children.
        DialogFragment error = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog");
        assertTrue(error.getDialog().isShowing());
        // The restore dialog stays open after the error, so the pair can be typed again.
        assertTrue(restore.getDialog().isShowing());
        assertEquals(newId, PreferenceUtil.getString(PreferenceUtil.Key.USER_ID));
        // Null means that no activity was started by the failed attempt.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Types the pair into the restore dialog and taps its button, until an answer shows. */
    private void enter(String id, String pass) {
        Dialog dialog = restore.getDialog();
        View root = dialog.getWindow().getDecorView();
        fieldUnder(dialog, R.id.data_inheritance_dialog_inheritance_id).setText(id);
        fieldUnder(dialog, R.id.data_inheritance_dialog_inheritance_pass).setText(pass);
        Onboarding.tap(root, activity.getString(R.string.inheritance_restore_button));
        // Either outcome ends the wait, so the same helper serves both the success test and the
        // failure test.
        AppRunner.waitUntil("an answer", () -> !restore.getChildFragmentManager().getFragments().isEmpty()
                || activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog") != null);
    }

    /**
     * Returns the view that directly follows the title in the title's parent, so each input must
     * come right after its label in the dialog's layout.
     */
    private static TextView fieldUnder(Dialog dialog, int id) {
        View title = dialog.findViewById(id);
        ViewGroup form = (ViewGroup) title.getParent();
        return (TextView) form.getChildAt(form.indexOfChild(title) + 1);
    }
}
