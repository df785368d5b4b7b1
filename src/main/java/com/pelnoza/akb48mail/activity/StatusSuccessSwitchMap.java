/*
 * Only Status.SUCCESS is numbered here, as 1; every other Status ordinal reads 0.
 */
package com.pelnoza.akb48mail.activity;

import com.pelnoza.akb48mail.vo.Status;

/**
 * 生成コードです。
 */
public final class StatusSuccessSwitchMap {
    public static final int[] statusOrdinals;

    static {
        statusOrdinals = new int[Status.values().length];
        statusOrdinals[Status.SUCCESS.ordinal()] = 1;
    }
}
