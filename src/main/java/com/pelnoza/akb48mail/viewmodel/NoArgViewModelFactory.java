/*
 * Dagger factory for ReceivingMemberViewModel, which takes no dependencies, so one shared factory
 * instance serves every request.
 */
package com.pelnoza.akb48mail.viewmodel;

import dagger.internal.Factory;

public final class NoArgViewModelFactory implements Factory<ReceivingMemberViewModel> {
    
    public static NoArgViewModelFactory create() {
        return INSTANCE;
    }

    @Override
    public ReceivingMemberViewModel get() {
        return new ReceivingMemberViewModel();
    }
    
    private static final NoArgViewModelFactory INSTANCE = new NoArgViewModelFactory();
}
