package com.pelnoza.akb48mail.activity;

import com.pelnoza.akb48mail.repository.MailRepository;

import dagger.MembersInjector;

public final class DebugRoomActivityMembersInjector implements MembersInjector<DebugRoomActivity> {
    /**
     * Sets the field directly, so a null repository is stored as is.
     */
    public static void injectDependency(DebugRoomActivity instance, MailRepository repository) {
        instance.repository = repository;
    }
}
