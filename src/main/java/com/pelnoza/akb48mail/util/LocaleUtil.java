/*
 * Applies a chosen language to a Context and formats message receive times for display.
 * attachLocale reads the language saved in PreferenceUtil and seeds Japanese on first run;
 * applyLocale reuses the locale already in the resources. Both end in updateLocale, which returns
 * a new Context that callers must use for the change to show.
 */
package com.pelnoza.akb48mail.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LocaleUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Sets the JVM default locale, then edits the resources' own Configuration object in place
         * before creating the configuration context. On API 24 and up the LocaleList default and
         * the configuration's list are set too, since getCurrentLocale reads the first list entry
         * there. setLayoutDirection switches to right-to-left for such locales.
         */
        private final Context updateLocale(Context context, Locale locale) {
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            if (DeviceUtil.Instance.isSdkAtLeast(24)) {
                LocaleList localeList = new LocaleList(locale);
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
            }
            configuration.setLayoutDirection(locale);
            Context localizedContext = context.createConfigurationContext(configuration);
            return localizedContext;
        }

        public final Locale getCurrentLocale(Resources resources) {
            Locale locale;
            // API 24 and up keep a locale list whose first entry is the primary locale; older
            // versions use the single locale field.
            if (Build.VERSION.SDK_INT >= 24) {
                Configuration configuration = resources.getConfiguration();
                locale = configuration.getLocales().get(0);
            } else {
                Configuration configuration = resources.getConfiguration();
                locale = configuration.locale;
            }
            return locale;
        }

        public final String formatReceiveDate(Context context, String receiveDate) {
            Date date;
            // Values of five characters or fewer, such as "12:30", are shown as given.
            if (receiveDate.length() <= 5) {
                return receiveDate;
            }
            if (!(receiveDate.length() == 0)) {
                try {
                    Locale currentLocale = getCurrentLocale(context.getResources());
                    // kk is the 1 to 24 hour field. Any parse failure leaves date null, and the
                    // raw text is returned below.
                    date = new SimpleDateFormat("yyyy/MM/dd kk:mm", currentLocale).parse(receiveDate);
                } catch (Exception e) {
                    date = null;
                }
                if (date != null) {
                    // 131092: numeric date including the year
                    return DateUtils.formatDateTime(context, date.getTime(), 131092) + ' ' + DateFormat.format("kk:mm", date);
                }
            }
            return receiveDate;
        }

        public final Context applyLocale(Context context) {
            Resources resources = context.getResources();
            return updateLocale(context, getCurrentLocale(resources));
        }

        /**
         * An empty stored language is first replaced with Japanese before the stored value is read
         * back. The stored text is passed to Locale as a language code only.
         */
        public final Context attachLocale(Context context) {
            if (TextUtils.isEmpty(PreferenceUtil.getString(PreferenceUtil.Key.LANGUAGE))) {
                PreferenceUtil.Key languageKey = PreferenceUtil.Key.LANGUAGE;
                String locale = Locale.JAPANESE.toString();
                PreferenceUtil.putString(languageKey, locale);
            }
            PreferenceUtil.Key storedKey = PreferenceUtil.Key.LANGUAGE;
            return updateLocale(context, new Locale(PreferenceUtil.getString(storedKey)));
        }
    }
}
