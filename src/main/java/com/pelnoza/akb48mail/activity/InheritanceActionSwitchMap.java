/*
 * Numbers the two InheritanceEvent cases handled here by ordinal at class load:
 * GET_DATA_INHERIT_CANCELED is 1 and PUBLISH is 2. Every other constant reads 0.
 */
package com.pelnoza.akb48mail.activity;

import com.pelnoza.akb48mail.viewmodel.InheritanceViewModel;

/**
 * 生成コードです。
 */
public final class InheritanceActionSwitchMap {
    public static final int[] inheritanceEventOrdinals;

    static {
        inheritanceEventOrdinals = new int[InheritanceViewModel.InheritanceEvent.values().length];
        inheritanceEventOrdinals[InheritanceViewModel.InheritanceEvent.GET_DATA_INHERIT_CANCELED.ordinal()] = 1;
        inheritanceEventOrdinals[InheritanceViewModel.InheritanceEvent.PUBLISH.ordinal()] = 2;
    }
}
