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

@Module
public abstract class ViewModelModule {
    @Binds
    public abstract ViewModel bindAlbumViewModel(CourseViewModel courseViewModel);

    @Binds
    public abstract ViewModel bindInformationViewModel(CourseSubscribeViewModel courseSubscribeViewModel);

    @Binds
    public abstract ViewModel bindInheritanceViewModel(ReceivingMemberViewModel receivingMemberViewModel);

    @Binds
    public abstract ViewModel bindMailDetailViewModel(GroupMemberViewModel groupMemberViewModel);

    @Binds
    public abstract ViewModel bindMailListViewModel(PurchaseViewModel purchaseViewModel);

    @Binds
    public abstract ViewModel bindReceiptViewModel(SubscribeMemberListViewModel subscribeMemberListViewModel);
}
