/*
 * Sets the mailRepository field of a DebugRoomActivity from a Dagger Provider. injectMembers calls
 * get() on each use, while the static injectDependency lets a caller assign a repository it
 * already holds.
 */
package com.pelnoza.akb48mail.activity;

import com.pelnoza.akb48mail.repository.MailRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugRoomActivityMembersInjector implements MembersInjector<DebugRoomActivity> {
    private final Provider<MailRepository> repositoryProvider;

    public DebugRoomActivityMembersInjector(Provider<MailRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static void injectDependency(DebugRoomActivity instance, MailRepository repository) {
        instance.mailRepository = repository;
    }

    @Override
    public void injectMembers(DebugRoomActivity instance) {
        injectDependency(instance, repositoryProvider.get());
    }
}
