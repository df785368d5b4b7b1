package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.customize.CustomizedMemberViewModel;
import com.pelnoza.akb48mail.viewmodel.customize.MemberViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * Binds the customize view models into the view model map.
 */
@Module
public abstract class ViewModelBindingModule {

    /**
     * Keys CustomizedMemberViewModel by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CustomizedMemberViewModel.class)
    public abstract ViewModel bindFirstViewModel(CustomizedMemberViewModel myViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MemberViewModel.class)
    public abstract ViewModel bindSecondViewModel(MemberViewModel myViewModel);


}
