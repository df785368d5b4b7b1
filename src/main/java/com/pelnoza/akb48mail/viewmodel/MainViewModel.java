/*
 * Holds the main screen's shared UI state: the current tab, search mode, a loading flag and the
 * latest information notices. Menu selections and search actions become values on tabEvents and
 * actionEvents for the screen to observe, and the bindable searchMode flag is flipped alongside
 * them. loadInformations and registerPushToken each start a one-off repository request and observe
 * its LiveData forever. The first of these detaches once a non-LOADING status arrives. LiveData
 * writes use setValue, so these methods must be called on the main thread.
 */
package com.pelnoza.akb48mail.viewmodel;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.repository.InformationRepository;
import com.pelnoza.akb48mail.repository.UserRepository;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.vo.Informations;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.Status;
import com.pelnoza.akb48mail.vo.UserInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import javax.inject.Inject;

import kotlin.KotlinNullPointerException;

public final class MainViewModel extends BaseViewModel {
    private ObservableField<MainTab> tab;
    private ObservableField<String> searchQuery;
    private final UserRepository userRepository;
    private final InformationRepository informationRepository;
    private final MutableLiveData<MainTab> tabEvents;
    private final MutableLiveData<MainAction> actionEvents;
    /**
     * Plain string kept apart from the searchQuery observable; setSearchText updates only this
     * string.
     */
    private String searchText;
    private final MutableLiveData<Informations> informations;
    private ObservableField<String> headerTitle;
    private ObservableBoolean searchMode;
    /**
     * loading3 is the writable side and loadingData the same object exposed read-only; it starts
     * as false.
     */
    private final MutableLiveData<Boolean> loading3;
    private final LiveData<Boolean> loadingData;

    public ObservableField<String> getHeaderTitle() {
        return headerTitle;
    }

    public ObservableBoolean getSearchMode() {
        return searchMode;
    }

    public ObservableField<MainTab> getTab() {
        return tab;
    }

    public MutableLiveData<MainTab> getTabEvents() {
        return tabEvents;
    }

    public MutableLiveData<MainAction> getActionEvents() {
        return actionEvents;
    }

    public String getSearchText() {
        return searchText;
    }

    public MutableLiveData<Informations> getInformations() {
        return informations;
    }

    public ObservableField<String> getSearchQuery() {
        return searchQuery;
    }

    public LiveData<Boolean> getLoadingData() {
        return loadingData;
    }

    public void setLoading(boolean loading) {
        loading3.setValue(loading);
    }

    public void setSearchText(@NonNull String value) {
        searchText = value;
    }

    /**
     * Always false in this class.
     */
    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Each call starts a new request with its own observer, so overlapping calls both write
     * informations when they succeed.
     */
    public void loadInformations() {
        LiveData<Resource<Informations>> source = informationRepository.loadInformation();
        source.observeForever(new Observer<Resource<Informations>>() {
            @Override
            public void onChanged(Resource<Informations> resource) {
                // A null resource is thrown as an exception rather than ignored.
                if (resource == null) {
                    throw new KotlinNullPointerException();
                }
                Status status = resource.getStatus();
                // The observer detaches on the first SUCCESS or ERROR, so it handles one final
                // result; LOADING values keep it attached.
                if (status != Status.LOADING) {
                    source.removeObserver(this);
                }
                // Only SUCCESS updates informations; an ERROR leaves the previous notices in
                // place.
                switch (status) {
                    case SUCCESS:
                        MainViewModel.this.getInformations().setValue(resource.getData());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Inject
    public MainViewModel(@NonNull UserRepository userRepository, @NonNull InformationRepository informationRepository) {
        super();
        this.userRepository = userRepository;
        this.informationRepository = informationRepository;
        tab = new ObservableField<>();
        searchQuery = new ObservableField<>("");
        searchText = "";
        informations = new MutableLiveData<>();
        headerTitle = new ObservableField<>();
        searchMode = new ObservableBoolean();
        tabEvents = new MutableLiveData<>();
        actionEvents = new MutableLiveData<>();
        loading3 = new MutableLiveData<>(false);
        loadingData = loading3;
        // Starting at INBOX means a new observer of tabEvents receives a tab at once.
        tabEvents.setValue(MainTab.INBOX);
    }

    /**
     * Every id, known or not, returns true, so the selection is always treated as handled. Only
     * INBOX, PHOTOS and ALBUM are emitted from here.
     */
    public boolean onMenuItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.inbox:
                tabEvents.setValue(MainTab.INBOX);
                return true;
            case R.id.photos:
                tabEvents.setValue(MainTab.PHOTOS);
                return true;
            case R.id.album:
                tabEvents.setValue(MainTab.ALBUM);
                return true;
            default:
                return true;
        }
    }

    /**
     * searchMode drives bindings while actionEvents tells the screen to switch modes; both are set
     * so they stay in step.
     */
    public void startSearch() {
        searchMode.set(true);
        actionEvents.setValue(MainAction.START_SEARCH_MODE);
    }

    public void cancelSearch() {
        searchMode.set(false);
        actionEvents.setValue(MainAction.CANCEL_SEARCH_MODE);
    }

    public void registerPushToken() {
        // Once a registration has succeeded, the preference flag skips the whole token fetch;
        // until then every call tries again.
        if (PreferenceUtil.getBoolean(PreferenceUtil.Key.PUSH_TOKEN_REGISTERED, false)) {
            return;
        }
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        // The token arrives asynchronously, and only a successful fetch leads to a registration
        // request.
        instanceId.getInstanceId()
            .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                   @Override
                   public void onSuccess(InstanceIdResult it) {
                       LiveData<Resource<UserInfo>> source = MainViewModel.this.userRepository.registerPushToken(it.getToken());
                       // The shared callback sets the preference flag when a SUCCESS result
                       // arrives.
                       source.observeForever(PushTokenRegisterCallback.INSTANCE);
                   }
               }
            );
    }

    /**
     * Only START_SEARCH_MODE and CANCEL_SEARCH_MODE are emitted by this class.
     */
    public enum MainAction {
        SHOW_DEBUG_ROOM,
        START_SEARCH_MODE,
        CANCEL_SEARCH_MODE,
    }

    /**
     * DETAIL and PHOTOS_EDIT are not produced by this class's methods.
     */
    public enum MainTab {
        INBOX,
        DETAIL,
        PHOTOS,
        PHOTOS_EDIT,
        ALBUM,
    }
}
