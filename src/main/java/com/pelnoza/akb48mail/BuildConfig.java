package com.pelnoza.akb48mail;

/**
 * Build constants of the app.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelnoza.akb48mail";
  public static final String VERSION_NAME = "1.5.1";
  /**
   * Language tags offered in the language list, in display order. Each one upper-cased names a
   * LanguageHelper.Language constant.
   */
  public static final String[] LOCALIZED_LANG = new String[] {"ja", "ko", "en", "th", "in"};
}
