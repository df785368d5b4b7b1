/*
 * Dagger factory that returns a new MailListViewModel on each get() call. It passes the
 * MailRepository, MailDao and MailResultDao from its three providers, in that order. None of the
 * providers is resolved until get() runs. The static create method is a shortcut for the
 * constructor with the same argument order.
 */
package com.pelnoza.akb48mail.viewmodel;

import javax.inject.Provider;

import com.pelnoza.akb48mail.db.dao.MailDao;
import com.pelnoza.akb48mail.db.dao.MailResultDao;
import com.pelnoza.akb48mail.repository.MailRepository;

public final class SubscriptionViewModelFactory implements dagger.internal.Factory<MailListViewModel> {

    private final Provider<MailRepository> firstProvider;
    private final Provider<MailDao> secondProvider;
    private final Provider<MailResultDao> thirdProvider;

    public SubscriptionViewModelFactory(Provider<MailRepository> firstProvider,
                                        Provider<MailDao> secondProvider,
                                        Provider<MailResultDao> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static SubscriptionViewModelFactory create(Provider<MailRepository> firstProvider,
                                                      Provider<MailDao> secondProvider,
                                                      Provider<MailResultDao> thirdProvider) {
        return new SubscriptionViewModelFactory(firstProvider, secondProvider, thirdProvider);
    }

    @Override
    public MailListViewModel get() {
        // The argument order must match the MailListViewModel constructor: repository first, then
        // the mail DAO, then the mail result DAO.
        return new MailListViewModel(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }

}
