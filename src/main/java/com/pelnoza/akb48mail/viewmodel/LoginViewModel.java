package com.pelnoza.akb48mail.viewmodel;

import android.text.Editable;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.pelnoza.akb48mail.binding.ObservableValue;
import com.pelnoza.akb48mail.common.DialogButtonHandler;
import com.pelnoza.akb48mail.repository.CustomizedMemberRepository;
import com.pelnoza.akb48mail.repository.InheritanceRepository;
import com.pelnoza.akb48mail.util.DeviceUtil;
import com.pelnoza.akb48mail.vo.CustomizedMemberList;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.UserInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

import lombok.AccessLevel;
import lombok.Getter;

/**
 * ログインを担うViewModel
 */
public final class LoginViewModel extends BaseViewModel {
    /**
     * Used only by login(), which passes the current email and password values to
     * executeInheritance.
     */
    private final InheritanceRepository accountRepository;

    private final CustomizedMemberRepository customizedMemberRepository;

    @NotNull
    @Getter(AccessLevel.PUBLIC)
    private final LiveData<LoginEvent> events;

    /**
     * Package-visible so that LoginResultObserver can send login results into the same event
     * stream as the initialization events.
     */
    final MediatorLiveData<LoginEvent> mutableEvents = new MediatorLiveData<>();

    // 値が入るとカスタマイズメンバー一覧を読み込み直す
    private final MutableLiveData<kotlin.Unit> refreshTrigger = new MutableLiveData<>();

    /**
     * The entered email on the email field
     */
    @NotNull
    @Getter(AccessLevel.PUBLIC)
    private ObservableValue<String> email = new ObservableValue<>("");

    /**
     * The entered password on the password field
     */
    @NotNull
    @Getter(AccessLevel.PUBLIC)
    private ObservableValue<String> password = new ObservableValue<>("");

    @NotNull
    @Getter(AccessLevel.PUBLIC)
    private final ObservableBoolean loginEnabled = new ObservableBoolean();

    @Inject
    public LoginViewModel(@NotNull final InheritanceRepository repository,
                          @NotNull final CustomizedMemberRepository customizedMemberRepository) {
        this.accountRepository = repository;
        this.customizedMemberRepository = customizedMemberRepository;
        events = mutableEvents;

        // switchMap starts a new member load each time refreshTrigger receives a value and drops
        // the previous load's source, so only the latest request reaches mutableEvents.
        final LiveData<Resource<CustomizedMemberList>> customizedMemberList =
                Transformations.switchMap(refreshTrigger, (p) ->
                        CustomizedMemberRepository.loadMembersWithDefaults(this.customizedMemberRepository, false, 1, null)
                );
        // This handler drives the loading flag and turns load results into INITIALIZE_DATA events.
        // In the dialog, positive reports success anyway and negative retries through
        // requestInitialize.
        mutableEvents.addSource(customizedMemberList, new DialogButtonHandler() {

            @Override
            public void onPositiveClick() {
                mutableEvents.setValue(LoginEvent.INITIALIZE_DATA_SUCCESS);
            }

            @Override
            public void onNegativeClick() {
                requestInitialize();
            }

            @Override
            public void onChanged(@Nullable Resource resource) {
                // super.onChanged runs first for every value, including null.
                super.onChanged(resource);
                if (resource != null) {
                    switch (resource.getStatus()) {
                        case SUCCESS:
                            getLoading().postValue(false);
                            mutableEvents.setValue(LoginEvent.INITIALIZE_DATA_SUCCESS);
                            break;
                        case ERROR:
                            getLoading().postValue(false);
                            mutableEvents.setValue(LoginEvent.INITIALIZE_DATA_ERROR);
                            break;
                        // LOADING only raises the loading flag; no event is emitted until SUCCESS
                        // or ERROR.
                        case LOADING:
                            getLoading().postValue(true);
                            break;
                    }
                }
            }
        });

    }

    /**
     * Login stays disabled until both fields are non-empty; a null value counts as empty for
     * TextUtils.isEmpty.
     */
    private void updateLoginEnabled() {
        loginEnabled.set(!TextUtils.isEmpty(email.getValue()) &&
                !TextUtils.isEmpty(password.getValue()));
    }

    public enum LoginEvent {
        INHERITANCE_SUCCESS, INHERITANCE_ERROR, INITIALIZE_DATA_SUCCESS, INITIALIZE_DATA_ERROR,
        CONTACT_BUTTON_CLICKED
    }

    /**
     * When customized members are off, nothing is loaded and INITIALIZE_DATA_SUCCESS is emitted at
     * once, so callers take the same path either way.
     */
    public final void requestInitialize() {
        if (DeviceUtil.Instance.isCustomizedMemberEnabled()) {
            refreshTrigger.setValue(kotlin.Unit.INSTANCE);
        } else {
            mutableEvents.setValue(LoginEvent.INITIALIZE_DATA_SUCCESS);
        }
    }

    public final void onContactButtonClick() {
        mutableEvents.setValue(LoginEvent.CONTACT_BUTTON_CLICKED);
    }

    /**
     * The Editable is not read; the state comes from the email and password values.
     */
    public final void onEmailChanged(@NotNull Editable s) {
        updateLoginEnabled();
    }

    public final void onPasswordChanged(@NotNull Editable s) {
        updateLoginEnabled();
    }

    /**
     * Each call starts a new request and registers a new LoginResultObserver on its result.
     */
    public final void login() {
        LiveData<Resource<UserInfo>> result = accountRepository.executeInheritance(
                getEmail().getValue(),
                getPassword().getValue()
        );

        result.observeForever(new LoginResultObserver(result, this));
    }
}
