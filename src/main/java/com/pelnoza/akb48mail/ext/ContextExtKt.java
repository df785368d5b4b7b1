/*
 * Static helpers that work from an Android Context: they rewrite a year-month-day string into the
 * context locale's numeric date format, read a string resource in a given or stored language, and
 * check Google Play services. localizeDateString parses the string and passes the numbers to
 * formatDate. getLocaleString reads the text through a context built from a copied configuration.
 * Its $default variant passes a null locale when bit value 2 of the mask is set, so the stored
 * language preference is used instead.
 */
package com.pelnoza.akb48mail.ext;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class ContextExtKt {

    /** 日付文字列をローカライズした表記に変換する */
    public static final String localizeDateString(Context context, String dataString) {
        // Null or empty input gives an empty string rather than the original value.
        if (dataString == null || dataString.length() == 0) {
            return "";
        }
        // Input the pattern does not match, such as "2019/3/5 12:00", is returned unchanged.
        String result = dataString; // default value
        // Needs a four-digit year, then a one- or two-digit month and day, each followed by
        // exactly one non-digit, then an optional part that starts with a space; "2019年3月5日 12:00"
        // gives 2019, 3, 5 and " 12:00".
        Regex regexp = new Regex("^([0-9]{4})\\D([0-9]{1,2})\\D([0-9]{1,2})\\D([ ].+)?$");
        MatchResult match = regexp.matchEntire(dataString);
        if (match != null) {
            // Index 0 is the whole match, so the numbers are at indexes 1 to 3 and the optional
            // trailing part is at index 4.
            List<String> values = match.getDestructured().getMatch().getGroupValues();
            int year = Integer.parseInt(values.get(1));
            int month = Integer.parseInt(values.get(2));
            int day = Integer.parseInt(values.get(3));
            // The time keeps its leading space, so it can be appended directly. An unmatched
            // optional group comes back as an empty string and appends nothing.
            String time = values.get(4);
            result = formatDate(context, year, month, day);
            if (time != null) {
                result = result + time;
            }
        }
        return result;
    }

    public static final String formatDate(Context context, int year, int month, int day) {
        // Calendar months are zero-based, so month 3 becomes index 2. The time is midnight in the
        // default time zone. The calendar is lenient, so month 13 rolls over to January of the
        // next year.
        GregorianCalendar cal = new GregorianCalendar(year, month - 1, day);
        Date date = cal.getTime();
        return DateUtils.formatDateTime(context, date.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE);
    }

    public static final String getLocaleString(Context context, int resourceId, Locale locale) {
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        // The new Configuration copies the current one, so setting the locale below leaves the
        // app's own resources unchanged.
        Configuration newConf = new Configuration(conf);

        if (locale == null) {
            // With no locale given, the stored language preference is used as the language code.
            String lang = PreferenceUtil.getString(PreferenceUtil.Key.LANGUAGE);
            locale = new Locale(lang);
        }
        newConf.setLocale(locale);

        // Only the derived context resolves resources with the new locale; the caller's context
        // keeps its own.
        Context localizedContext = context.createConfigurationContext(newConf);

        return localizedContext.getText(resourceId).toString();
    }

    public static String getLocaleString$default(Context context, int resourceId, Locale locale, int mask,
            Object marker) {
        return getLocaleString(context, resourceId, (mask & 2) != 0 ? null : locale);
    }

    /** 端末がGooglePlayServicesをサポートしているか */
    public static final boolean isGooglePlayServicesAvailable(Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(context);
        // Only SUCCESS counts; any other status, such as missing, disabled or needing an update,
        // gives false.
        return result == ConnectionResult.SUCCESS;
    }
}
