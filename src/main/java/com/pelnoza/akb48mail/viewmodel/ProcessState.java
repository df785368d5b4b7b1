/*
 * Five process states; their ordinals follow declaration order, starting with ERROR.
 */
package com.pelnoza.akb48mail.viewmodel;

public enum ProcessState {
  ERROR(),
  FINISH(),
  START(),
  READY(),
  RUNNING();
}
