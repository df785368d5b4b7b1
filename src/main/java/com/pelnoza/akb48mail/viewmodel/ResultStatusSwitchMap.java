/*
 * Maps each Status ordinal to a case number for a switch: SUCCESS 1, ERROR 2, LOADING 3.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.vo.Status;

// Ordinal lookup table used when switching on Status.
public final class ResultStatusSwitchMap {
  /**
   * Sized to every Status constant; any status not listed stays 0 and reaches the default branch.
   */
  public static final int[] $SwitchMap$com$pelnoza$akb48mail$vo$Status = new int[Status.values().length];

  static {
    $SwitchMap$com$pelnoza$akb48mail$vo$Status[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status[Status.LOADING.ordinal()] = 3;
  }
}
