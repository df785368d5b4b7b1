/*
 * Dagger factory that builds a CourseRepository from a provider of SubscribeCourseService.
 */
package com.pelnoza.akb48mail.repository;

import com.pelnoza.akb48mail.api.SubscribeCourseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseRepositoryFactory implements Factory<CourseRepository> {

    private final Provider<SubscribeCourseService> provider;

    public CourseRepositoryFactory(Provider<SubscribeCourseService> provider) {
        this.provider = provider;
    }

    public static CourseRepositoryFactory create(Provider<SubscribeCourseService> provider) {
        return new CourseRepositoryFactory(provider);
    }

    @Override
    public CourseRepository get() {
        // Asks the provider for a service on every call and wraps it in a new repository, so
        // nothing is cached between calls here.
        return new CourseRepository(this.provider.get());
    }
}
