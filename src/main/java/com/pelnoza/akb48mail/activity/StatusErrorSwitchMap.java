/*
 * Maps Status.ERROR to 1 and Status.SUCCESS to 2 by ordinal; any other Status value reads 0.
 */
package com.pelnoza.akb48mail.activity;

import com.pelnoza.akb48mail.vo.Status;

/**
 * 生成コードです
 */
public final class StatusErrorSwitchMap {
    public static final int[] statusOrdinals;

    static {
        statusOrdinals = new int[Status.values().length];
        statusOrdinals[Status.ERROR.ordinal()] = 1;
        statusOrdinals[Status.SUCCESS.ordinal()] = 2;
    }
}
