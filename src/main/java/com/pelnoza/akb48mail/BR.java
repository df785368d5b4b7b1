/*
 * Holds only int constants that the binding and observable classes use as property keys, and
 * nothing here is computed at runtime. A binding's setVariable matches the id it receives against
 * these values and returns whether it accepted the variable. notifyPropertyChanged with one of
 * them refreshes only the expressions that read that property. Because they are compile-time
 * constants, the values are inlined into the classes that read them, so a change here reaches
 * those classes only after they are rebuilt.
 */
package com.pelnoza.akb48mail;

/**
 * Ids of the layout variables, as the binding classes pass them to notifyPropertyChanged and take
 * them in setVariable. _all (0) stands for every property of an observable at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickListener = 6;

  public static final int count = 25;

  public static final int course = 29;

  public static final int courseName = 18;

  public static final int filterState = 6;

  public static final int flag = 1;

  public static final int formViewModel = 29;

  public static final int handler = 23;

  public static final int iconRes = 3;

  public static final int isRead = 5;

  public static final int item = 29;

  public static final int label = 24;

  public static final int listener = 22;

  public static final int mail = 7;

  public static final int member = 10;

  public static final int memberMail = 11;

  public static final int memberResource = 20;

  public static final int memberViewModel = 29;

  public static final int navigationState = 17;

  public static final int pagerViewModel = 21;

  public static final int photo = 15;

  public static final int photoMenuViewModel = 9;

  public static final int photoType = 16;

  public static final int receivingMember = 19;

  public static final int searchText = 28;

  public static final int secondFlag = 4;

  public static final int secondText = 13;

  public static final int subscription = 6;

  public static final int text = 25;

  public static final int title = 25;

  public static final int toolbarViewModel = 29;

  public static final int viewModel = 29;

  public static final int visible = 14;
}
