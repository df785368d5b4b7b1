/*
 * Four tables map Status ordinals to switch case numbers. The first one numbers the statuses
 * differently from the other three, so a caller's case labels must match the table it reads.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.vo.Status;

// Ordinal lookup tables used when switching on Status.
public final class StatusSwitchMaps2 {
  public static final int[] $SwitchMap$com$pelnoza$akb48mail$vo$Status = new int[Status.values().length];

  public static final int[] $SwitchMap$com$pelnoza$akb48mail$vo$Status$;

  public static final int[] $SwitchMap$com$pelnoza$akb48mail$vo$Status$$;

  public static final int[] $SwitchMap$com$pelnoza$akb48mail$vo$Status$$$;

  static {
    Status error = Status.ERROR;
    // The first table gives ERROR 1, SUCCESS 2 and LOADING 3, unlike the other tables here and
    // ResultStatusSwitchMap.
    $SwitchMap$com$pelnoza$akb48mail$vo$Status[error.ordinal()] = 1;
    Status success = Status.SUCCESS;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status[success.ordinal()] = 2;
    Status loading = Status.LOADING;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status[loading.ordinal()] = 3;
    // The remaining three tables all use SUCCESS 1, ERROR 2 and LOADING 3; any status not listed
    // stays 0.
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$ = new int[Status.values().length];
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$[success.ordinal()] = 1;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$[error.ordinal()] = 2;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$[loading.ordinal()] = 3;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$$ = new int[Status.values().length];
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$$[success.ordinal()] = 1;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$$[error.ordinal()] = 2;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$$[loading.ordinal()] = 3;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$$$ = new int[Status.values().length];
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$$$[success.ordinal()] = 1;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$$$[error.ordinal()] = 2;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$$$[loading.ordinal()] = 3;
  }
}
