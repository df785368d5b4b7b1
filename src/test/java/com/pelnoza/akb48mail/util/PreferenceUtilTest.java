/*
 * Each test points PreferenceUtil at the Robolectric application and clears it, then writes
 * through one component and reads under the shared keys through another. The settings-screen
 * repository's switches and times reach the getters the push code uses. A language saved in the
 * member list is what both PreferenceUtil and UserRepository return.
 */
package com.pelnoza.akb48mail.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnoza.akb48mail.repository.TimeSettingsRepository;
import com.pelnoza.akb48mail.repository.UserRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Values written by one part of the app are read under the same key by the others.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

    @Before
    public void setUp() {
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        // Clearing makes isUsageSettingsDone start false, as the first test asserts.
        PreferenceUtil.clear();
    }

    @Test
    public void settingsScreenSwitchesReachThePushReaders() {
        TimeSettingsRepository settings = new TimeSettingsRepository();
        assertFalse(PreferenceUtil.isUsageSettingsDone());
        settings.setNotificationEnabled(true);
        settings.setVibrationEnabled(true);
        settings.setSilentModeEnabled(true);
        // The save methods return the zero-padded time text: (22, 30) gives "22:30" and (6, 5)
        // gives "06:05".
        assertEquals("22:30", settings.saveSilentModeStartTime(22, 30));
        assertEquals("06:05", settings.saveSilentModeEndTime(6, 5));

        assertTrue(PreferenceUtil.getBoolean(PreferenceUtil.Key.NOTIFY));
        assertTrue(PreferenceUtil.INSTANCE.isVibrateActive());
        assertTrue(PreferenceUtil.INSTANCE.isQuietTimeActive());
        assertEquals("22:30", PreferenceUtil.INSTANCE.getStartTime());
        // The end time is read back under SLEEP_END_TIME.
        assertEquals("06:05", PreferenceUtil.getString(PreferenceUtil.Key.SLEEP_END_TIME));
        // Once the switches and times are written, the usage settings count as done.
        assertTrue(PreferenceUtil.isUsageSettingsDone());
    }

    @Test
    public void languageChosenInTheListIsTheStoredLanguage() {
        PreferenceUtil.INSTANCE.saveCustomizedMemberSetting("en");
        assertEquals("en", PreferenceUtil.getLanguage());
        // A UserRepository built with a null service still answers getLanguage.
        assertEquals("en", new UserRepository(null).getLanguage());
    }
}
