/*
 * Loads the list of subscribed members on request and exposes it as observable state, together
 * with cancel events and a loading flag. Each load gets its own observer, which writes results
 * back into this view model and detaches when done.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnoza.akb48mail.repository.CourseRepository;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.SubscribeMemberList;

import javax.inject.Inject;

public final class SubscribeMemberListViewModel extends BaseViewModel {
    private final CourseRepository repository;
    private final MutableLiveData<SubscribeMemberList> subscribeMemberList;
    private final MutableLiveData<SubscribeMemberListEvent> events;
    /**
     * Starts false and is not changed by this class or its observer, which writes to the base
     * class's loading LiveData instead.
     */
    private ObservableBoolean loadingState;

    @Inject
    public SubscribeMemberListViewModel(@NonNull CourseRepository repository) {
        super();
        this.repository = repository;
        subscribeMemberList = new MutableLiveData<>();
        events = new MutableLiveData<>();
        loadingState = new ObservableBoolean();
    }

    public MutableLiveData<SubscribeMemberListEvent> getEvents() {
        return events;
    }

    public ObservableBoolean getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<SubscribeMemberList> getSubscribeMemberList() {
        return subscribeMemberList;
    }

    public void loadSubscribeMemberList() {
        // A fresh LiveData is requested per call and handed to the observer so it can remove
        // itself from that exact source; two calls in a row run two independent loads.
        LiveData<Resource<SubscribeMemberList>> source = repository.loadSubscribeMembers();
        source.observeForever(new SubscribeMemberListObserver(source, this));
    }

    /**
     * Set when the positive dialog button is pressed. Because LiveData keeps its last value, a new
     * observer of events receives it again.
     */
    public enum SubscribeMemberListEvent {
        LOAD_SUBSCRIBE_MEMBER_LIST_CANCELED,
    }
}
