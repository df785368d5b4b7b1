/*
 * Dagger factory that returns a new CourseViewModel on each get() call. It uses the
 * CourseRepository its provider yields at that time. The static create method is a shortcut for
 * the constructor.
 */
package com.pelnoza.akb48mail.viewmodel;

import javax.inject.Provider;

import com.pelnoza.akb48mail.repository.CourseRepository;

public final class CourseViewModelFactory implements dagger.internal.Factory<CourseViewModel> {

    private final Provider<CourseRepository> repositoryProvider;

    public CourseViewModelFactory(Provider<CourseRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CourseViewModelFactory create(Provider<CourseRepository> repositoryProvider) {
        return new CourseViewModelFactory(repositoryProvider);
    }

    @Override
    public CourseViewModel get() {
        // The provider is read on each call, so each view model gets whatever repository the
        // provider currently returns.
        return new CourseViewModel(repositoryProvider.get());
    }

}
