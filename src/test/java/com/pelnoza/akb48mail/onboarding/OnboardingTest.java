/*
 * Runs the onboarding's first screen against a backend started fresh for the test and stopped
 * afterwards. The test reaches the usage settings through Onboarding.start and checks that the
 * reception question is visible. Tapping "used before" opens the restore dialog, and cancelling it
 * removes it. Tapping "first time" then puts the sign-up into the container.
 */
package com.pelnoza.akb48mail.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import backend.BackendServer;

import com.pelnoza.akb48mail.AppRunner;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.UsageSettingsActivity;
import com.pelnoza.akb48mail.fragment.InheritanceDialogFragment;
import com.pelnoza.akb48mail.fragment.SignUpFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The onboarding's first question: "no" leads to the sign-up, "yes" to the restore dialog, which
 * can be left again.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Started before the test and stopped after it, so the test gets its own backend.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppRunner.startBackend();
    }

    @After
    public void tearDown() {
        // Runs in @After, so the backend is stopped even when an assertion fails.
        server.stop();
    }

    @Test
    public void receptionLeadsToRestoreOrSignUp() {
        UsageSettingsActivity activity = Onboarding.start();
        View root = activity.getWindow().getDecorView();
        assertTrue(AppRunner.visibleTexts(activity).contains(activity.getString(R.string.reception_question)));

        Onboarding.tap(root, activity.getString(R.string.reception_used_before));
        // The restore dialog is found by its fragment tag. Later the same lookup returning null
        // shows that the fragment was removed, not just hidden.
        DialogFragment restore = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RESTORE_DIALOG_TAG");
        assertTrue(restore instanceof InheritanceDialogFragment);
        assertTrue(restore.getDialog().isShowing());
        // The dialog draws in its own window, so the cancel text is searched under that window's
        // decor view rather than the activity's.
        Onboarding.tap(restore.getDialog().getWindow().getDecorView(), activity.getString(R.string.cancel));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RESTORE_DIALOG_TAG"));

        Onboarding.tap(root, activity.getString(R.string.reception_first_time));
        // Compares exact classes, so a subclass of SignUpFragment in the container would fail.
        assertEquals(SignUpFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
    }
}
