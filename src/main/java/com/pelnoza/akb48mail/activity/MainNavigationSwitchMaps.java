/*
 * Holds four tables that map enum ordinals to case numbers, for enums from the main, mail-list and
 * inbox view models. Each array is sized to its enum's values() length and filled once in the
 * static block. So every constant's ordinal is a valid index, and unlisted constants read 0. The
 * tables are independent: a number in one has no link to the same number in another.
 */
package com.pelnoza.akb48mail.activity;

import com.pelnoza.akb48mail.viewmodel.InboxViewModel;
import com.pelnoza.akb48mail.viewmodel.MailListViewModel;
import com.pelnoza.akb48mail.viewmodel.MainViewModel;

/**
 * 生成コードです。
 */
public final class MainNavigationSwitchMaps {
    /**
     * Numbers 13 InboxEvent constants 1 through 13 in listing order. For example, SHOW_ALL_INBOX
     * is 1 and SHOW_COOKIES_GUIDELINE is 13.
     */
    public static final int[] inboxEventOrdinals;

    /**
     * Only SHOW_SUBSCRIBE_MEMBER is numbered, as 1; every other ViewEvent maps to 0.
     */
    public static final int[] mailListEventOrdinals;

    /**
     * SHOW_DEBUG_ROOM, START_SEARCH_MODE and CANCEL_SEARCH_MODE become 1, 2 and 3.
     */
    public static final int[] mainActionOrdinals;

    /**
     * INBOX, DETAIL, PHOTOS, ALBUM and PHOTOS_EDIT become 1 to 5 in that order.
     */
    public static final int[] mainTabOrdinals;

    static {
        mainActionOrdinals = new int[MainViewModel.MainAction.values().length];
        mainActionOrdinals[MainViewModel.MainAction.SHOW_DEBUG_ROOM.ordinal()] = 1;
        mainActionOrdinals[MainViewModel.MainAction.START_SEARCH_MODE.ordinal()] = 2;
        mainActionOrdinals[MainViewModel.MainAction.CANCEL_SEARCH_MODE.ordinal()] = 3;

        mailListEventOrdinals = new int[MailListViewModel.ViewEvent.values().length];
        mailListEventOrdinals[MailListViewModel.ViewEvent.SHOW_SUBSCRIBE_MEMBER.ordinal()] = 1;

        inboxEventOrdinals = new int[InboxViewModel.InboxEvent.values().length];
        inboxEventOrdinals[InboxViewModel.InboxEvent.SHOW_ALL_INBOX.ordinal()] = 1;
        inboxEventOrdinals[InboxViewModel.InboxEvent.FILTER_UNREAD.ordinal()] = 2;
        inboxEventOrdinals[InboxViewModel.InboxEvent.FILTER_STAR.ordinal()] = 3;
        inboxEventOrdinals[InboxViewModel.InboxEvent.SHOW_ANNOUNCE.ordinal()] = 4;
        inboxEventOrdinals[InboxViewModel.InboxEvent.SHOW_RECEIVE_COURSE_SETTING.ordinal()] = 5;
        inboxEventOrdinals[InboxViewModel.InboxEvent.SHOW_RECEIVE_MEMBER_SETTING.ordinal()] = 6;
        inboxEventOrdinals[InboxViewModel.InboxEvent.SHOW_SETTING.ordinal()] = 7;
        inboxEventOrdinals[InboxViewModel.InboxEvent.INHERITANCE.ordinal()] = 8;
        inboxEventOrdinals[InboxViewModel.InboxEvent.SHOW_HELP.ordinal()] = 9;
        inboxEventOrdinals[InboxViewModel.InboxEvent.SHOW_TERMS_OF_SERVICE.ordinal()] = 10;
        inboxEventOrdinals[InboxViewModel.InboxEvent.SHOW_SPECIFIED_COMMERCIAL_TRANSACTION_ACT.ordinal()] = 11;
        inboxEventOrdinals[InboxViewModel.InboxEvent.SHOW_PRIVACY_POLICY.ordinal()] = 12;
        inboxEventOrdinals[InboxViewModel.InboxEvent.SHOW_COOKIES_GUIDELINE.ordinal()] = 13;

        mainTabOrdinals = new int[MainViewModel.MainTab.values().length];
        mainTabOrdinals[MainViewModel.MainTab.INBOX.ordinal()] = 1;
        mainTabOrdinals[MainViewModel.MainTab.DETAIL.ordinal()] = 2;
        mainTabOrdinals[MainViewModel.MainTab.PHOTOS.ordinal()] = 3;
        mainTabOrdinals[MainViewModel.MainTab.ALBUM.ordinal()] = 4;
        mainTabOrdinals[MainViewModel.MainTab.PHOTOS_EDIT.ordinal()] = 5;
    }
}
