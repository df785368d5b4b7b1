package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.customize.CustomizedMemberViewModel;
import com.pelnoza.akb48mail.viewmodel.customize.MemberViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the customize view models to the ViewModel type.
 */
@Module
public abstract class ViewModelBindingModule {

    /**
     * Exposes CustomizedMemberViewModel wherever a ViewModel is requested.
     */
    @Binds
    public abstract ViewModel bindFirstViewModel(CustomizedMemberViewModel myViewModel);

    @Binds
    public abstract ViewModel bindSecondViewModel(MemberViewModel myViewModel);


}
