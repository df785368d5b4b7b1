package com.pelnoza.akb48mail.util;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Instances come only from Companion.create. Each call wraps FirebaseAnalytics.getInstance for the
 * given context.
 */
public final class AnalyticsTracker {
    public static final Companion Companion = new Companion();
    private FirebaseAnalytics analytics;

    public static final class Companion {
        private Companion() {
        }

        public final AnalyticsTracker create(Context context) {
            return new AnalyticsTracker(context);
        }
    }

    private AnalyticsTracker(Context context) {
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Every setter returns this so calls can be chained.
     */
    public final AnalyticsTracker setAppLanguage(String value) {
        this.analytics.setUserProperty("app_language", value);
        return this;
    }

    public final AnalyticsTracker setBirthday(String value) {
        this.analytics.setUserProperty("birthday", value);
        return this;
    }

    public final AnalyticsTracker setCountryCode(String value) {
        this.analytics.setUserProperty("country_code", value);
        return this;
    }

    /**
     * Ints are sent as decimal strings. For example, 12 becomes "12".
     */
    public final AnalyticsTracker setFavoriteMemberId(int memberId) {
        this.analytics.setUserProperty("fav_member_id", String.valueOf(memberId));
        return this;
    }

    public final AnalyticsTracker setGender(String value) {
        this.analytics.setUserProperty("gender", value);
        return this;
    }

    public final AnalyticsTracker setNickName(String value) {
        this.analytics.setUserProperty("nick_name", value);
        return this;
    }

    public final AnalyticsTracker setPrefectureId(int prefectureId) {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        String value = "";
        String name = "prefecture_id";
        // -1 is sent as an empty string, while any other value is sent as its digits.
        if (prefectureId != -1) {
            value = String.valueOf(prefectureId);
        }
        firebaseAnalytics.setUserProperty(name, value);
        return this;
    }

    public final AnalyticsTracker setMailNotice(boolean enabled) {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        String value = "1";
        String name = "mail_notice";
        // The flag is sent as "1" for true and "0" for false.
        if (!enabled) {
            value = "0";
        }
        firebaseAnalytics.setUserProperty(name, value);
        return this;
    }

    public final AnalyticsTracker setAppUserId(String value) {
        this.analytics.setUserProperty("app_user_id", value);
        return this;
    }

    /**
     * Pushes the stored profile values. The app language and mail notice are not set here and must
     * be set separately.
     */
    public final void applyUserProperties() {
        setAppUserId(PreferenceUtil.getString(PreferenceUtil.Key.USER_ID));
        setNickName(PreferenceUtil.getString(PreferenceUtil.Key.NICKNAME));
        setGender(PreferenceUtil.getString(PreferenceUtil.Key.GENDER));
        setCountryCode(PreferenceUtil.getString(PreferenceUtil.Key.COUNTRY_CODE));
        // Both ints go through their setters, so a stored -1 prefecture becomes an empty string.
        setPrefectureId(PreferenceUtil.getInt(PreferenceUtil.Key.PREFECTURE_ID));
        setBirthday(PreferenceUtil.getString(PreferenceUtil.Key.BIRTHDAY));
        setFavoriteMemberId(PreferenceUtil.getInt(PreferenceUtil.Key.MEMBER_ID));
    }
}
