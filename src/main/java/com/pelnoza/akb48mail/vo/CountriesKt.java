/*
 * Holds the country code JP as one shared string constant.
 */
package com.pelnoza.akb48mail.vo;

public final class CountriesKt {
    public static final String COUNTRY_CODE_JP = "JP";
}
