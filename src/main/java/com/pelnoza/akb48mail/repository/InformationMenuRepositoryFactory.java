/*
 * Dagger factory that builds InformationMenuRepository instances from a provider of
 * InformationMenuService.
 */
package com.pelnoza.akb48mail.repository;

import com.pelnoza.akb48mail.api.InformationMenuService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationMenuRepositoryFactory implements Factory<InformationMenuRepository>
{
    private final Provider<InformationMenuService> provider;

    public InformationMenuRepositoryFactory(Provider<InformationMenuService> provider)
    {
        this.provider = provider;
    }

    @Override
    public InformationMenuRepository get()
    {
        // Asks the provider for a service on every call, so each get() returns a new repository.
        // Whether the service instance is shared depends on the provider passed in.
        return new InformationMenuRepository(provider.get());
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static InformationMenuRepositoryFactory create(Provider<InformationMenuService> provider)
    {
        return new InformationMenuRepositoryFactory(provider);
    }
}
