/*
 * Follows one subscribe-member-list load for its view model. LOADING turns the loading flag on,
 * SUCCESS stores the list and clears the flag, and ERROR only clears it. The observer keeps a
 * reference to the LiveData it watches so it can remove itself once a non-LOADING value arrives.
 * Its dialog buttons either post a cancel event or start a fresh load.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnoza.akb48mail.common.DialogButtonHandler;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.Status;
import com.pelnoza.akb48mail.vo.SubscribeMemberList;

public final class SubscribeMemberListObserver extends DialogButtonHandler<Resource<SubscribeMemberList>> {
    final LiveData<Resource<SubscribeMemberList>> liveData;
    final SubscribeMemberListViewModel viewModel;

    SubscribeMemberListObserver(LiveData<Resource<SubscribeMemberList>> data, SubscribeMemberListViewModel viewModel) {
        super();
        liveData = data;
        this.viewModel = viewModel;
    }

    @Override
    public void onPositiveClick() {
        viewModel.getEvents().setValue(
                SubscribeMemberListViewModel.SubscribeMemberListEvent.LOAD_SUBSCRIBE_MEMBER_LIST_CANCELED
        );
    }

    @Override
    public void onNegativeClick() {
        // Starts a separate request with its own new observer.
        viewModel.loadSubscribeMemberList();
    }

    @Override
    public void onChanged(Resource<SubscribeMemberList> resource) {
        super.onChanged(resource);
        // A null resource skips the status switch and falls through to removal.
        if (resource != null) {
            Status status = resource.getStatus();
            switch (status) {
                case SUCCESS:
                    viewModel.getSubscribeMemberList().setValue(resource.getData());
                    // The list is set synchronously while the loading flag is posted, so observers
                    // may see the list before loading turns false.
                    viewModel.getLoading().postValue(false);
                    break;
                case ERROR:
                    viewModel.getLoading().postValue(false);
                    break;
                case LOADING:
                    viewModel.getLoading().postValue(true);
                    // Returning here skips the removal below, keeping the observer attached for
                    // the final result.
                    return;
                default:
                    break;
            }
        }
        // Stop observing once loading has finished
        liveData.removeObserver(this);
    }
}
