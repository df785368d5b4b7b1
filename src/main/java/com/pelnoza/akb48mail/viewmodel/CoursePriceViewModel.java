/*
 * Computes the display prices for one SubscribeCourse, entirely in the constructor. It picks a
 * currency NumberFormat for the SKU's currency code, converts micro amounts to units, and builds
 * priceText from the rounded unit price times the course number. It also writes the SKU's own
 * formatted price back into the shared Course object. formatPrice shortens IDR amounts to
 * thousands. The getters afterwards only read the stored text or the wrapped SubscribeCourse.
 */
package com.pelnoza.akb48mail.viewmodel;

import android.os.Build;

import com.pelnoza.akb48mail.vo.Course;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public final class CoursePriceViewModel extends BaseViewModel {

    /**
     * Billing amounts arrive in micros, one million per currency unit; for example, 1990000
     * becomes 1.99.
     */
    private static final double MICROS = 1000000;

    private final SubscribeCourse subscribeCourse;
    private String priceText;

    public CoursePriceViewModel(SubscribeCourse subscribeCourse) {
        super();
        this.subscribeCourse = subscribeCourse;
        // On API 19 the format comes from a locale that uses the SKU's currency
        NumberFormat numberFormat = (Build.VERSION.SDK_INT == 19) ? createLocaleFormat() :
                createCurrencyFormat();
        // The text is shown without decimals, even after the price has been rounded to the minor
        // unit below.
        numberFormat.setMaximumFractionDigits(0);
        double priceFraction = microsToUnits(subscribeCourse.getUnitPriceMicros());
        // Scales to the currency's minor unit before roundToInt and back again: 100 for USD (2
        // digits), 1 for JPY (0 digits). The result is then multiplied by the course number.
        double fractionUnit = Math.pow(10, numberFormat.getCurrency().getDefaultFractionDigits());
        // Worked example in USD: 1.99 × 100 = 199, rounded to 199, then ÷ 100 = 1.99, times course
        // number 3 = 5.97, which the formatter shows with no decimals.
        double price = (kotlin.math.MathKt.roundToInt(priceFraction * fractionUnit) / fractionUnit) *
                subscribeCourse.getCourse().getNumber();
        this.priceText = formatPrice(numberFormat, price);
        double oneTwoPrice = microsToUnits(subscribeCourse.getSkuDetails().getPriceAmountMicros());
        // This changes the Course that other holders of the same object see, not a copy.
        subscribeCourse.getCourse().setPrice(formatPrice(numberFormat, oneTwoPrice));
    }

    private final double microsToUnits(long price) {
        return price / MICROS;
    }

    private final String formatPrice(NumberFormat numberFormat, double price) {
        // For IDR the amount is divided by 1000 and "k" is appended; for example, 150000 is
        // formatted as 150 followed by "k".
        return (isIdrCurrency()) ? numberFormat.format(price / 1000) + "k" : numberFormat.format(price);
    }

    private final List<Locale> findLocales(String priceCurrencyCode) {
        List<Locale> localeList = new ArrayList<>();
        Locale[] localeArray = Locale.getAvailableLocales();
        for (Locale it : localeArray) {
            try {
                // Currency.getInstance(Locale) throws for locales it cannot map to a currency,
                // such as a locale with no country; the catch skips those locales.
                Currency currency = Currency.getInstance(it);
                if (kotlin.jvm.internal.Intrinsics.areEqual(currency.getCurrencyCode(), priceCurrencyCode)) {
                    localeList.add(it);
                }
            } catch (Exception e) {
                // do nothing
            }
        }
        // Returns null instead of an empty list, and createLocaleFormat relies on that null check.
        return localeList.isEmpty() ? null : localeList;
    }

    private final NumberFormat createCurrencyFormat() {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        // Keeps the default locale's number layout and replaces only its currency with the SKU's
        // currency code.
        numberFormat.setCurrency(Currency.getInstance(subscribeCourse.getSkuDetails().getPriceCurrencyCode()));
        return numberFormat;
    }

    private final NumberFormat createLocaleFormat() {
        NumberFormat numberFormat;
        try {
            String priceCurrencyCode = subscribeCourse.getSkuDetails().getPriceCurrencyCode();
            List<Locale> localeList = findLocales(priceCurrencyCode);
            if (localeList != null) {
                // The first matching locale is used, in the order getAvailableLocales returns
                // them.
                Locale locale = localeList.get(0);
                numberFormat = NumberFormat.getCurrencyInstance(locale);
                if (numberFormat != null) {
                    return numberFormat;
                }
            }
            numberFormat = createCurrencyFormat();
            return numberFormat;
        } catch (Exception e) {
            // Any failure in the locale lookup falls back to the default-locale currency format.
            numberFormat = createCurrencyFormat();
            return numberFormat;
        }
    }

    private final boolean isIdrCurrency() {
        return kotlin.jvm.internal.Intrinsics.areEqual(subscribeCourse.getSkuDetails().getPriceCurrencyCode(), "IDR");
    }

    public final Course getCourse() {
        return subscribeCourse.getCourse();
    }

    public final String getPriceText() {
        return priceText;
    }

    public final boolean isUnavailable() {
        return !subscribeCourse.getCourse().getAvailable();
    }

    public final boolean isSubscribed() {
        return subscribeCourse.isSelected();
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
