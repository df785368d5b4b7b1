package com.pelnoza.akb48mail.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelnoza.akb48mail.vo.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's stored settings, one SharedPreferences entry per Key. init(Context) must run first; App
 * calls it from attachBaseContext, before the stored language is read.
 */
public final class PreferenceUtil {

    /**
     * Every member is static; this instance only serves callers that go through INSTANCE.
     */
    public static final PreferenceUtil INSTANCE = new PreferenceUtil();

    private static SharedPreferences preferences;

    private PreferenceUtil() {
    }

    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Key key) {
        return getString(key, "");
    }

    public static String getString(Key key, String defaultValue) {
        return preferences.getString(key.name(), defaultValue);
    }

    public static void putString(Key key, String value) {
        preferences.edit().putString(key.name(), value).apply();
    }

    public static int getInt(Key key) {
        return preferences.getInt(key.name(), 0);
    }

    public static void putInt(Key key, int value) {
        preferences.edit().putInt(key.name(), value).apply();
    }

    public static boolean getBoolean(Key key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(Key key, boolean defaultValue) {
        return preferences.getBoolean(key.name(), defaultValue);
    }

    public static void putBoolean(Key key, boolean value) {
        preferences.edit().putBoolean(key.name(), value).apply();
    }

    public static void clear() {
        preferences.edit().clear().apply();
    }

    public static String getLanguage() {
        return getString(Key.LANGUAGE);
    }

    /**
     * Stores the language tag chosen in the language list.
     */
    public static void saveCustomizedMemberSetting(String languageTag) {
        putString(Key.LANGUAGE, languageTag);
    }

    /**
     * Stores the user the server answered with; a null info or user stores nothing.
     */
    public static void saveUserInfo(UserInfo userInfo) {
        UserInfo.User user = userInfo != null ? userInfo.getUser() : null;
        if (user == null) {
            return;
        }
        Integer prefectureId = user.getPrefectureId();
        preferences.edit()
                .putString(Key.USER_ID.name(), user.getId())
                .putString(Key.ACCESS_TOKEN.name(), user.getAccessToken())
                .putString(Key.NICKNAME.name(), user.getNickname())
                .putString(Key.GENDER.name(), user.getGender())
                .putString(Key.COUNTRY_CODE.name(), user.getCountryCode())
                .putInt(Key.PREFECTURE_ID.name(), prefectureId != null ? prefectureId : 0)
                .putString(Key.BIRTHDAY.name(), user.getBirthday())
                .putInt(Key.MEMBER_ID.name(), user.getMemberId())
                .apply();
    }

    public static void saveOrderIds(String orderIds) {
        putString(Key.ORDER_ID, orderIds);
    }

    /**
     * The order ids and purchase tokens go to the inquiry page only until an inquiry is sent.
     */
    public static void onInquiryCompleted() {
        preferences.edit().remove(Key.ORDER_ID.name()).remove(Key.PURCHASE_TOKEN.name()).apply();
    }

    public static void clearPurchaseState() {
        preferences.edit().remove(Key.PURCHASE_RESTORED.name()).remove(Key.PURCHASE_PENDING.name()).apply();
    }

    /**
     * The onboarding ends by storing the notification setting, so its presence marks the usage
     * settings as done.
     */
    public static boolean isUsageSettingsDone() {
        return preferences.contains(Key.NOTIFY.name());
    }

    public static boolean isVibrateActive() {
        return getBoolean(Key.VIBRATE);
    }

    public static boolean isQuietTimeActive() {
        return getBoolean(Key.SILENT_MODE);
    }

    /**
     * Quiet hours not yet chosen read as the times the settings screen shows for them.
     */
    public static String getStartTime() {
        return getString(Key.SLEEP_START_TIME, "23:00");
    }

    public static String getEndTime() {
        return getString(Key.SLEEP_END_TIME, "07:00");
    }

    /**
     * 0 when the information has never been shown. Stored under the plain id, where the debug
     * room's reset looks for it.
     */
    public static long getInformationShownTime(String informationId) {
        return preferences.getLong(informationId, 0L);
    }

    public static void setInformationShownTime(int informationId, long time) {
        preferences.edit().putLong(String.valueOf(informationId), time).apply();
    }

    /**
     * A checked "not today" box stores today's date for the url; unchecking removes it.
     */
    public static void saveAnnounceChecked(String url, boolean isChecked) {
        if (isChecked) {
            preferences.edit().putString(Key.ANNOUNCE_CHECKED_DATE.name() + url, today()).apply();
        } else {
            preferences.edit().remove(Key.ANNOUNCE_CHECKED_DATE.name() + url).apply();
        }
    }

    public static boolean shouldShowInformationUrl(String url) {
        return !today().equals(preferences.getString(Key.ANNOUNCE_CHECKED_DATE.name() + url, ""));
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public enum Key {
        USER_ID,
        ACCESS_TOKEN,
        NICKNAME,
        GENDER,
        COUNTRY_CODE,
        PREFECTURE_ID,
        BIRTHDAY,
        MEMBER_ID,
        EMAIL,
        LANGUAGE,
        NOTIFY,
        VIBRATE,
        SILENT_MODE,
        SLEEP_START_TIME,
        SLEEP_END_TIME,
        TERMS_VERSION,
        MEMBER_SELECTED,
        SELECTED_MEMBER_ID,
        PUSH_TOKEN_REGISTERED,
        ORDER_ID,
        PURCHASE_TOKEN,
        PURCHASE_RESTORED,
        PURCHASE_PENDING,
        ANNOUNCE_CHECKED_DATE
    }
}
