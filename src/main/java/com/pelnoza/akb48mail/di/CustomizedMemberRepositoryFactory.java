/*
 * Builds a CustomizedMemberRepository from three inputs, each drawn from its own provider: a
 * CustomizedMemberService, a CustomizedMemberDao and AppDispatchers. get() resolves them in that
 * order and passes them, with the ServiceModule, to provideCustomizedMemberRepository, which
 * constructs the repository. A null result is rejected, so the repository always gets the remote
 * service, the local DAO and the dispatchers together.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.CustomizedMemberService;
import com.pelnoza.akb48mail.repository.CustomizedMemberRepository;
import com.pelnoza.akb48mail.db.dao.CustomizedMemberDao;
import com.pelnoza.akb48mail.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomizedMemberRepositoryFactory implements Factory<CustomizedMemberRepository> {
    private final Provider<AppDispatchers> contextProvidersProvider;
    private final Provider<CustomizedMemberDao> customizedMemberDaoProvider;
    private final Provider<CustomizedMemberService> customizedMemberServiceProvider;
    private final ServiceModule module;

    /**
     * Parameter order fixes the mapping: provider is the service, provider2 the DAO and provider3
     * the dispatchers. The Provider types differ, so swapping them would not compile; create must
     * keep the same order.
     */
    public CustomizedMemberRepositoryFactory(ServiceModule serviceModule, Provider<CustomizedMemberService> provider, Provider<CustomizedMemberDao> provider2, Provider<AppDispatchers> provider3) {
        this.module = serviceModule;
        this.customizedMemberServiceProvider = provider;
        this.customizedMemberDaoProvider = provider2;
        this.contextProvidersProvider = provider3;
    }

    public static CustomizedMemberRepositoryFactory create(ServiceModule serviceModule, Provider<CustomizedMemberService> provider, Provider<CustomizedMemberDao> provider2, Provider<AppDispatchers> provider3) {
        return new CustomizedMemberRepositoryFactory(serviceModule, provider, provider2, provider3);
    }

    public static CustomizedMemberRepository proxyProvideCustomizedMemberRepository(ServiceModule serviceModule, CustomizedMemberService customizedMemberService, CustomizedMemberDao customizedMemberDao, AppDispatchers appDispatchers) {
        CustomizedMemberRepository provideCustomizedMemberRepository = serviceModule.provideCustomizedMemberRepository(customizedMemberService, customizedMemberDao, appDispatchers);
        Preconditions.checkNotNull(provideCustomizedMemberRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideCustomizedMemberRepository;
    }

    @Override
    public CustomizedMemberRepository get() {
        // Arguments are evaluated left to right, so the service is obtained before the DAO and the
        // dispatchers; no value is kept between calls.
        return proxyProvideCustomizedMemberRepository(this.module, this.customizedMemberServiceProvider.get(), this.customizedMemberDaoProvider.get(), this.contextProvidersProvider.get());
    }
}
