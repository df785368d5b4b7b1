/*
 * Numbers the OnboardingViewModel.Destination constants by ordinal, from RECEPTION as 1 to
 * SHOW_INBOX as 8. They are set once at class load, so a switch over a destination can branch on
 * an int.
 */
package com.pelnoza.akb48mail.activity;

import com.pelnoza.akb48mail.viewmodel.OnboardingViewModel;

/**
 * 生成コードです。
 */
public final class ReceptionActionSwitchMap {
    public static final int[] destinationOrdinals;

    static {
        // Any Destination constant not listed below keeps 0 and falls outside every numbered case.
        destinationOrdinals = new int[OnboardingViewModel.Destination.values().length];
        destinationOrdinals[OnboardingViewModel.Destination.RECEPTION.ordinal()] = 1;
        destinationOrdinals[OnboardingViewModel.Destination.SIGN_UP.ordinal()] = 2;
        destinationOrdinals[OnboardingViewModel.Destination.RESTORE.ordinal()] = 3;
        destinationOrdinals[OnboardingViewModel.Destination.AUTH_SUCCESS.ordinal()] = 4;
        destinationOrdinals[OnboardingViewModel.Destination.START_SERVICE.ordinal()] = 5;
        destinationOrdinals[OnboardingViewModel.Destination.TUTORIAL.ordinal()] = 6;
        destinationOrdinals[OnboardingViewModel.Destination.FINISH.ordinal()] = 7;
        destinationOrdinals[OnboardingViewModel.Destination.SHOW_INBOX.ordinal()] = 8;
    }
}
