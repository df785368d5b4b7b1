/*
 * Two tables map Status ordinals to switch case numbers, both using SUCCESS 1, ERROR 2 and LOADING
 * 3. GroupMemberViewModel reads the first in loadGroupMembers and the second in
 * loadSubscribeMembers.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.vo.Status;

// Ordinal lookup tables used when switching on Status.
public final class StatusSwitchMap2 {
  public static final int[] $SwitchMap$com$pelnoza$akb48mail$vo$Status = new int[Status.values().length];

  public static final int[] $SwitchMap$com$pelnoza$akb48mail$vo$Status$;

  static {
    Status success = Status.SUCCESS;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status[success.ordinal()] = 1;
    Status error = Status.ERROR;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status[error.ordinal()] = 2;
    Status loading = Status.LOADING;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status[loading.ordinal()] = 3;
    // Filled after the first table from the same local constants; any status not listed stays 0.
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$ = new int[Status.values().length];
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$[success.ordinal()] = 1;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$[error.ordinal()] = 2;
    $SwitchMap$com$pelnoza$akb48mail$vo$Status$[loading.ordinal()] = 3;
  }
}
