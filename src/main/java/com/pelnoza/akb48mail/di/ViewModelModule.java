package com.pelnoza.akb48mail.di;

import androidx.lifecycle.e0;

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
    public abstract e0 bindAlbumViewModel(CourseViewModel courseViewModel);

    @Binds
    public abstract e0 bindInformationViewModel(CourseSubscribeViewModel courseSubscribeViewModel);

    @Binds
    public abstract e0 bindInheritanceViewModel(ReceivingMemberViewModel receivingMemberViewModel);

    @Binds
    public abstract e0 bindMailDetailViewModel(GroupMemberViewModel groupMemberViewModel);

    @Binds
    public abstract e0 bindMailListViewModel(PurchaseViewModel purchaseViewModel);

    @Binds
    public abstract e0 bindReceiptViewModel(SubscribeMemberListViewModel subscribeMemberListViewModel);
}
