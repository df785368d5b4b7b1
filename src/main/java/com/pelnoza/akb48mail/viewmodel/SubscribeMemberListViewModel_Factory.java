/*
 * Dagger factory that creates a SubscribeMemberListViewModel from a provided CourseRepository.
 */
package com.pelnoza.akb48mail.viewmodel;

import javax.inject.Provider;

import com.pelnoza.akb48mail.repository.CourseRepository;

import dagger.internal.Factory;

public final class SubscribeMemberListViewModel_Factory
        implements Factory<SubscribeMemberListViewModel> {
    private final Provider<CourseRepository> repositoryProvider;

    public SubscribeMemberListViewModel_Factory(Provider<CourseRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SubscribeMemberListViewModel get() {
        return new SubscribeMemberListViewModel(repositoryProvider.get());
    }

    public static SubscribeMemberListViewModel_Factory create(
            Provider<CourseRepository> repositoryProvider) {
        return new SubscribeMemberListViewModel_Factory(repositoryProvider);
    }
}
