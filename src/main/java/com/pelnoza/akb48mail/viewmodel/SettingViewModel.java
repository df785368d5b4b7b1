/*
 * Backs the settings screen. The constructor reads the notification, vibration and silent-mode
 * settings from TimeSettingsRepository once, along with the user id and email from UserRepository.
 * Each setting is wrapped in a MutableLiveData and exposed only as a read-only LiveData. Setters
 * update the LiveData and, for most settings, write through to the repository; the silent-mode
 * times keep whatever string the repository returns from saving. silentModeActive combines the
 * notification and silent-mode flags through a SilentModeObserver, and the hour-minute getters
 * parse the "HH:mm" time strings.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnoza.akb48mail.repository.TimeSettingsRepository;
import com.pelnoza.akb48mail.repository.UserRepository;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class SettingViewModel extends BaseViewModel {

    private final TimeSettingsRepository settingRepository;

    private final UserRepository userRepository;

    /**
     * Each setting is held twice: a private MutableLiveData written only by this class, and a
     * LiveData view of the same object returned by the getter.
     */
    private MutableLiveData<Boolean> notificationEnabled;

    @NotNull
    private final LiveData<Boolean> notificationEnabledLive;

    private MutableLiveData<Boolean> vibrationEnabled;

    @NotNull
    private final LiveData<Boolean> vibrationEnabledLive;

    private MutableLiveData<Boolean> silentModeEnabled;

    @NotNull
    private final LiveData<Boolean> silentModeEnabledLive;

    private MutableLiveData<Boolean> notificationRowsVisible;

    @NotNull
    private final LiveData<Boolean> notificationRowsVisibleLive;

    private MutableLiveData<String> silentModeStartTime;

    @NotNull
    private final LiveData<String> silentModeStartTimeLive;

    private MutableLiveData<String> silentModeEndTime;

    @NotNull
    private final LiveData<String> silentModeEndTimeLive;

    /**
     * True only while both notification and silent mode are true. SilentModeObserver recomputes it
     * when either source changes, and only while it has an active observer.
     */
    private final MediatorLiveData<Boolean> silentModeActive;

    /**
     * Read once at construction, so later changes in UserRepository are not reflected.
     */
    private final String userId;

    @NotNull
    private final String userEmail;

    private MutableLiveData<Boolean> inProgress;

    @NotNull
    private final LiveData<Boolean> inProgressLive;

    @NotNull
    public final LiveData<Boolean> getNotificationEnabled() {
        return this.notificationEnabledLive;
    }

    @NotNull
    public final LiveData<Boolean> getVibrationEnabled() {
        return this.vibrationEnabledLive;
    }

    @NotNull
    public final LiveData<Boolean> getSilentModeEnabled() {
        return this.silentModeEnabledLive;
    }

    @NotNull
    public final MediatorLiveData<Boolean> getSilentModeActive() {
        return this.silentModeActive;
    }

    @NotNull
    public final LiveData<String> getSilentModeStartTime() {
        return this.silentModeStartTimeLive;
    }

    @NotNull
    public final LiveData<String> getSilentModeEndTime() {
        return this.silentModeEndTimeLive;
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    @NotNull
    public final String getUserEmail() {
        return this.userEmail;
    }

    @NotNull
    public final LiveData<Boolean> getInProgress() {
        return this.inProgressLive;
    }

    @NotNull
    public final LiveData<Boolean> getNotificationRowsVisibleLive() {
        return this.notificationRowsVisibleLive;
    }

    public final void setNotificationRowsHidden(boolean hidden) {
        // Stores the inverse: passing true sets visibility to false.
        this.notificationRowsVisible.setValue(!hidden);
    }

    public final void setNotificationEnabled(boolean enabled) {
        // The LiveData is set synchronously before the repository write, so observers, and through
        // them silentModeActive, see the new value first. setValue must run on the main thread.
        MutableLiveData target = this.notificationEnabled;
        Boolean value = enabled;
        target.setValue(value);
        this.settingRepository.setNotificationEnabled(enabled);
    }

    public final void setSilentModeEnabled(boolean enabled) {
        MutableLiveData target = this.silentModeEnabled;
        Boolean value = enabled;
        target.setValue(value);
        this.settingRepository.setSilentModeEnabled(enabled);
    }

    public final void setInProgress(boolean enabled) {
        this.inProgress.setValue(enabled);
    }

    public final void setSoundEnabled(boolean enabled) {
        // Only the repository is written; vibrationEnabled keeps the value read at construction.
        this.settingRepository.setVibrationEnabled(enabled);
    }

    public final void setSilentModeEndTime(int hourOfDay, int minute) {
        // The stored value is the string the repository returns for the saved time, so the getters
        // below parse whatever format the repository produces.
        this.silentModeEndTime.setValue(this.settingRepository.saveSilentModeEndTime(hourOfDay, minute));
    }

    public final void setSilentModeStartTime(int hourOfDay, int minute) {
        this.silentModeStartTime.setValue(this.settingRepository.saveSilentModeStartTime(hourOfDay, minute));
    }

    @NotNull
    public final List<Integer> getSilentModeEndHourMinute() {
        // With no value yet, the default "07:00" is parsed. For example, "07:30" splits into "07"
        // and "30" and yields [7, 30]. A non-numeric part makes Integer.parseInt throw
        // NumberFormatException.
        String endTime = (String) this.silentModeEndTime.getValue();
        if (endTime == null) {
            endTime = "07:00";
        }

        // "HH:mm" を時と分に分ける
        Iterable<String> parts = kotlin.text.StringsKt.split(endTime, new String[]{":"}, false, 0);
        // collectionSizeOrDefault uses the size when parts is a Collection and 10 otherwise; it
        // only sets the initial capacity.
        ArrayList<Integer> hourMinute = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : parts) {
            hourMinute.add(Integer.parseInt(part));
        }
        return hourMinute;
    }

    @NotNull
    public final List<Integer> getSilentModeStartHourMinute() {
        // Same parsing as the end time, with default "23:00", which yields [23, 0] when unset.
        String startTime = (String) this.silentModeStartTime.getValue();
        if (startTime == null) {
            startTime = "23:00";
        }

        // "HH:mm" を時と分に分ける
        Iterable<String> parts = kotlin.text.StringsKt.split(startTime, new String[]{":"}, false, 0);
        ArrayList<Integer> hourMinute = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : parts) {
            hourMinute.add(Integer.parseInt(part));
        }
        return hourMinute;
    }

    @Inject
    public SettingViewModel(@NotNull TimeSettingsRepository settingRepository,
                            @NotNull UserRepository userRepository) {
        super();
        this.settingRepository = settingRepository;
        this.userRepository = userRepository;
        // Each flag starts from the repository value at construction, and nothing re-reads it
        // afterwards.
        this.notificationEnabled = new MutableLiveData(this.settingRepository.isNotificationEnabled());
        this.notificationEnabledLive = (LiveData) this.notificationEnabled;
        this.vibrationEnabled = new MutableLiveData(this.settingRepository.isVibrationEnabled());
        this.vibrationEnabledLive = (LiveData) this.vibrationEnabled;
        this.silentModeEnabled = new MutableLiveData(this.settingRepository.isSilentModeEnabled());
        this.silentModeEnabledLive = (LiveData) this.silentModeEnabled;
        // The notification rows start visible; this is not read from the repository.
        this.notificationRowsVisible = new MutableLiveData(true);
        this.notificationRowsVisibleLive = (LiveData) this.notificationRowsVisible;
        this.silentModeStartTime = new MutableLiveData(this.settingRepository.getSilentModeStartTime());
        this.silentModeStartTimeLive = (LiveData) this.silentModeStartTime;
        this.silentModeEndTime = new MutableLiveData(this.settingRepository.getSilentModeEndTime());
        this.silentModeEndTimeLive = (LiveData) this.silentModeEndTime;
        MediatorLiveData mediator = new MediatorLiveData();
        // One observer serves both sources, so a change to either recomputes the combined flag
        // from the current values of both.
        SilentModeObserver observer = new SilentModeObserver(mediator, this);
        mediator.addSource((LiveData) this.notificationEnabledLive, observer);
        mediator.addSource((LiveData) this.silentModeEnabledLive, observer);
        this.silentModeActive = mediator;
        this.userId = this.userRepository.getUserId();
        this.userEmail = this.userRepository.getUserEmail();
        // Starts false and changes only through setInProgress.
        this.inProgress = new MutableLiveData(false);
        this.inProgressLive = (LiveData) this.inProgress;
    }
}
