/*
 * Gives each DebugRoomActivity.DebugItem a case number from 1 to 9 at its ordinal, set once at
 * class load, so a switch over DebugItem values can use ints.
 */
package com.pelnoza.akb48mail.activity;

/**
 * 生成コードです。
 */
public final class DebugRoomActionSwitchMap {
    public static final int[] debugItemOrdinals;

    static {
        // Any DebugItem not assigned below stays 0, which matches none of the numbered cases.
        debugItemOrdinals = new int[DebugRoomActivity.DebugItem.values().length];
        debugItemOrdinals[DebugRoomActivity.DebugItem.RECEIVE_COURSE.ordinal()] = 1;
        debugItemOrdinals[DebugRoomActivity.DebugItem.USAGE_SETTINGS.ordinal()] = 2;
        debugItemOrdinals[DebugRoomActivity.DebugItem.ANNOUNCE_DIALOG.ordinal()] = 3;
        debugItemOrdinals[DebugRoomActivity.DebugItem.ANNOUNCE_DIALOG_COUNT_ZERO.ordinal()] = 4;
        debugItemOrdinals[DebugRoomActivity.DebugItem.SPLASH.ordinal()] = 5;
        debugItemOrdinals[DebugRoomActivity.DebugItem.WELCOME.ordinal()] = 6;
        debugItemOrdinals[DebugRoomActivity.DebugItem.POPUP.ordinal()] = 7;
        debugItemOrdinals[DebugRoomActivity.DebugItem.INITIALIZE.ordinal()] = 8;
        debugItemOrdinals[DebugRoomActivity.DebugItem.PUSH.ordinal()] = 9;
    }
}
