/*
 * Adds six view models to a multibound map of ViewModel keyed by Class, so each entry can be found
 * by its class. Each @Binds method maps the class named in @ViewModelKey to the implementation
 * given as its parameter. Lookup depends only on the key and the parameter type, never on the
 * method names.
 */
package com.pelnoza.akb48mail.di;

import androidx.lifecycle.ViewModel;

import com.pelnoza.akb48mail.viewmodel.CourseSubscribeViewModel;
import com.pelnoza.akb48mail.viewmodel.CourseViewModel;
import com.pelnoza.akb48mail.viewmodel.GroupMemberViewModel;
import com.pelnoza.akb48mail.viewmodel.PurchaseViewModel;
import com.pelnoza.akb48mail.viewmodel.ReceivingMemberViewModel;
import com.pelnoza.akb48mail.viewmodel.SubscribeMemberListViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {
    /**
     * The key and the parameter type both name CourseViewModel. A second binding with the same key
     * in this map would fail the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CourseViewModel.class)
    public abstract ViewModel bindAlbumViewModel(CourseViewModel courseViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CourseSubscribeViewModel.class)
    public abstract ViewModel bindInformationViewModel(CourseSubscribeViewModel courseSubscribeViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ReceivingMemberViewModel.class)
    public abstract ViewModel bindInheritanceViewModel(ReceivingMemberViewModel receivingMemberViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(GroupMemberViewModel.class)
    public abstract ViewModel bindMailDetailViewModel(GroupMemberViewModel groupMemberViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PurchaseViewModel.class)
    public abstract ViewModel bindMailListViewModel(PurchaseViewModel purchaseViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SubscribeMemberListViewModel.class)
    public abstract ViewModel bindReceiptViewModel(SubscribeMemberListViewModel subscribeMemberListViewModel);
}
