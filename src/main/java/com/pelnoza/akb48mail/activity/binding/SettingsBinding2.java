/*
 * Binds a SettingViewModel to a settings screen. Eight LiveData values drive switch check states,
 * switch enabling, row visibility, texts and gray text colors; the user email and id are copied
 * only when the view model is set. Each LiveData sits in its own observation slot 0–7. A change in
 * slot n sets bit 1<<n in mDirtyFlags, setViewModel sets 256 and invalidateAll sets 512, and
 * requestRebind then schedules executeBindings. That method swaps out the mask, re-reads only the
 * matching slots and writes only the views those bits touch.
 */
package com.pelnoza.akb48mail.activity.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.BR;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.util.DeviceUtil;
import com.pelnoza.akb48mail.util.GlideExtensionsKt;
import com.pelnoza.akb48mail.util.ViewExtensionsKt;
import com.pelnoza.akb48mail.viewmodel.SettingViewModel;

public class SettingsBinding2 extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1–128 are slots 0–7: vibration, silent mode enabled, silent end time, in progress,
     * silent mode active, silent start time, notification enabled and notification rows visible.
     * Bit 256 is a new view model and 512 is invalidate-all. Bits from 1024 up exist only on the
     * local copy inside executeBindings. The -1 start lasts until the constructor's invalidateAll
     * replaces it with 512.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    /**
     * Shows getUserEmail. Like accountValue, which shows getUserId, it is refreshed only on bits
     * 256 or 512, because neither value is observed.
     */
    private final TextView nameText;
    private final TextView retainText;
    /**
     * Written only on invalidate-all.
     */
    private final TextView versionText;
    private final RelativeLayout pushRow;
    private final TextView endingTimeText;
    private final LinearLayout timeRowLayout;
    private final TextView startingTimeText;
    private final TextView languageText;

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds 28 views, and the private constructor picks them out of the returned
        // array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up equals the number of observation slots, cases 0–7 of onFieldChange.
        // Indices 17–27 are the views mapped by id in sViewsWithIds; the other indices come from
        // views found by tag.
        super(bindingComponent, root, 8, (ImageView) bindings[18], (android.widget.RelativeLayout) bindings[20], (android.widget.RelativeLayout) bindings[26], (android.widget.LinearLayout) bindings[23], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.RelativeLayout) bindings[24], (android.widget.TextView) bindings[25], (android.widget.RelativeLayout) bindings[27], (android.widget.RelativeLayout) bindings[15], (android.widget.RelativeLayout) bindings[21], (androidx.appcompat.widget.SwitchCompat) bindings[2], (androidx.appcompat.widget.SwitchCompat) bindings[8], (android.widget.LinearLayout) bindings[22], (android.widget.TextView) bindings[10], (android.widget.RelativeLayout) bindings[14], (androidx.appcompat.widget.Toolbar) bindings[17], (android.widget.RelativeLayout) bindings[19], (androidx.appcompat.widget.SwitchCompat) bindings[5]);
        // Each view found by tag has that tag cleared once it is held in a field, in both
        // superclass and local fields.
        this.silentModeFlagText.setTag(null);
        this.accountValue.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.retainText = (TextView) bindings[11];
        this.retainText.setTag(null);
        this.versionText = (TextView) bindings[16];
        this.versionText.setTag(null);
        this.pushRow = (android.widget.RelativeLayout) bindings[3];
        this.pushRow.setTag(null);
        this.endingTimeText = (TextView) bindings[4];
        this.endingTimeText.setTag(null);
        this.timeRowLayout = (android.widget.LinearLayout) bindings[6];
        this.timeRowLayout.setTag(null);
        this.startingTimeText = (TextView) bindings[7];
        this.startingTimeText.setTag(null);
        this.languageText = (TextView) bindings[9];
        this.languageText.setTag(null);
        this.signatureRow.setTag(null);
        this.notifySwitch.setTag(null);
        this.vibrateSwitch.setTag(null);
        this.ringtoneLabel.setTag(null);
        this.logoutRow.setTag(null);
        this.soundSwitch.setTag(null);
        setRootTag(root);
        // Queues the first full bind with bit 512; no view is written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 512 alone is enough, because every read and write mask in executeBindings
            // contains 0x200.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 17);
        sViewsWithIds.put(R.id.close_button, 18);
        sViewsWithIds.put(R.id.user_info, 19);
        sViewsWithIds.put(R.id.customized_member_name, 20);
        sViewsWithIds.put(R.id.push, 21);
        sViewsWithIds.put(R.id.starting_time_row, 22);
        sViewsWithIds.put(R.id.ending_time_row, 23);
        sViewsWithIds.put(R.id.language_setting, 24);
        sViewsWithIds.put(R.id.language_title, 25);
        sViewsWithIds.put(R.id.data_recovery, 26);
        sViewsWithIds.put(R.id.license, 27);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change in slot localFieldId to the handler that ORs bit 1<<slot into
        // mDirtyFlags. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLoginFlag((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeNotifyFlag((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeVersionFlag((LiveData<String>) object, fieldId);
            case 3:
                return onChangeRecoveryFlag((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeLanguageFlag((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeNameFlag((LiveData<String>) object, fieldId);
            case 6:
                return onChangePushFlag((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeLicenseFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoginFlag(LiveData<Boolean> lastResult, int fieldId) {
        // In each of the eight handlers, only field id 0 marks the bit and returns true; any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNotifyFlag(LiveData<Boolean> lastResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVersionFlag(LiveData<String> lastResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecoveryFlag(LiveData<Boolean> lastResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds getSilentModeActive, typed as MediatorLiveData, so the cast in onFieldChange
     * has to agree with that type.
     */
    private boolean onChangeLanguageFlag(androidx.lifecycle.MediatorLiveData<Boolean> lastResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameFlag(LiveData<String> lastResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePushFlag(LiveData<Boolean> lastResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLicenseFlag(LiveData<Boolean> lastResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 128;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than viewModel returns false, which tells the caller the variable was not
        // taken.
        if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 256 makes the next pass re-read every slot from the new model and refresh the
            // unobserved email and id.
            mDirtyFlags = mDirtyFlags | 256;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Swap-and-clear under the lock, so changes that arrive during this pass land in a fresh
        // mask and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingViewModel viewModel = this.viewModel;
        boolean nameFlag = false;
        boolean notifyFlag = false;
        String endingTime = null;
        String nameString = null;
        String accountString = null;
        boolean recoveryFlag = false;
        int silentModeFlagTextColor = 0;
        int retainTextColor = 0;
        int languageTextColor = 0;
        int ringtoneLabelColor = 0;
        String silentModeContent = null;
        boolean loginFlag = false;
        int startingTimeTextColor = 0;
        int endingTimeTextColor = 0;
        boolean notificationRowsVisible = false;

        // 0x3ff covers all ten source bits. Each block below tests its own slot bit plus 0x300, so
        // a new view model or an invalidate-all reloads everything, while a single LiveData change
        // reloads only its own block. Example: a change in slot 3 (getInProgress) gives mask 0x8,
        // so only the 0x308 read and the two setGone calls run.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<Boolean> nameFlagData;
                if (viewModel != null) {
                    nameFlagData = viewModel.getVibrationEnabled();
                } else {
                    nameFlagData = null;
                }
                updateLiveDataRegistration(0, nameFlagData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // LiveData reads as false.
                nameFlag = ViewDataBinding.safeUnbox(nameFlagData != null ? nameFlagData.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Boolean> notifyFlagData;
                if (viewModel != null) {
                    notifyFlagData = viewModel.getSilentModeEnabled();
                } else {
                    notifyFlagData = null;
                }
                updateLiveDataRegistration(1, notifyFlagData);
                notifyFlag = ViewDataBinding.safeUnbox(notifyFlagData != null ? notifyFlagData.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<String> endingTimeData;
                if (viewModel != null) {
                    endingTimeData = viewModel.getSilentModeEndTime();
                } else {
                    endingTimeData = null;
                }
                updateLiveDataRegistration(2, endingTimeData);
                if (endingTimeData != null) {
                    endingTime = endingTimeData.getValue();
                } else {
                    endingTime = null;
                }
            }
            // Email and id are plain getters with no slot, so the screen shows changes to them
            // only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                nameString = viewModel.getUserEmail();
                accountString = viewModel.getUserId();
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Boolean> recoveryFlagData;
                if (viewModel != null) {
                    recoveryFlagData = viewModel.getInProgress();
                } else {
                    recoveryFlagData = null;
                }
                updateLiveDataRegistration(3, recoveryFlagData);
                recoveryFlag = ViewDataBinding.safeUnbox(recoveryFlagData != null ? recoveryFlagData.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.lifecycle.MediatorLiveData<Boolean> silentModeFlagData;
                if (viewModel != null) {
                    silentModeFlagData = viewModel.getSilentModeActive();
                } else {
                    silentModeFlagData = null;
                }
                updateLiveDataRegistration(4, silentModeFlagData);
                boolean silentModeFlag = ViewDataBinding.safeUnbox(silentModeFlagData != null ? silentModeFlagData.getValue() : null);
                if ((dirtyFlags & 0x310L) != 0) {
                    if (silentModeFlag) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x80000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x40000L | 0x100000L;
                    }
                }

                // When silent mode is active, ringtoneLabel, languageText, retainText and
                // silentModeFlagText all get mid_gray; when it is inactive, they all get
                // lite_gray_3.
                if (silentModeFlag) {
                    ringtoneLabelColor = ViewDataBinding.getColorFromResource(ringtoneLabel, R.color.mid_gray);
                } else {
                    ringtoneLabelColor = ViewDataBinding.getColorFromResource(ringtoneLabel, R.color.lite_gray_3);
                }

                if (silentModeFlag) {
                    languageTextColor = ViewDataBinding.getColorFromResource(languageText, R.color.mid_gray);
                } else {
                    languageTextColor = ViewDataBinding.getColorFromResource(languageText, R.color.lite_gray_3);
                }

                if (silentModeFlag) {
                    retainTextColor = ViewDataBinding.getColorFromResource(retainText, R.color.mid_gray);
                } else {
                    retainTextColor = ViewDataBinding.getColorFromResource(retainText, R.color.lite_gray_3);
                }

                if (silentModeFlag) {
                    silentModeFlagTextColor = ViewDataBinding.getColorFromResource(silentModeFlagText, R.color.mid_gray);
                } else {
                    silentModeFlagTextColor = ViewDataBinding.getColorFromResource(silentModeFlagText, R.color.lite_gray_3);
                }
            }

            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<String> silentModeContentData;
                if (viewModel != null) {
                    silentModeContentData = viewModel.getSilentModeStartTime();
                } else {
                    silentModeContentData = null;
                }
                updateLiveDataRegistration(5, silentModeContentData);
                if (silentModeContentData != null) {
                    silentModeContent = silentModeContentData.getValue();
                } else {
                    silentModeContent = null;
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Boolean> loginFlagData;
                if (viewModel != null) {
                    // getNotificationEnabled (slot 6) drives notifySwitch's checked state, the
                    // enabling of vibrateSwitch and soundSwitch, and the two time-text colors.
                    loginFlagData = viewModel.getNotificationEnabled();
                } else {
                    loginFlagData = null;
                }
                updateLiveDataRegistration(6, loginFlagData);
                loginFlag = ViewDataBinding.safeUnbox(loginFlagData != null ? loginFlagData.getValue() : null);
                if ((dirtyFlags & 0x340L) != 0) {
                    if (loginFlag) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x10000L;
                    }
                }

                // Notifications on gives mid_gray time texts; notifications off gives lite_gray_3.
                if (loginFlag) {
                    startingTimeTextColor = ViewDataBinding.getColorFromResource(startingTimeText, R.color.mid_gray);
                } else {
                    startingTimeTextColor = ViewDataBinding.getColorFromResource(startingTimeText, R.color.lite_gray_3);
                }

                if (loginFlag) {
                    endingTimeTextColor = ViewDataBinding.getColorFromResource(endingTimeText, R.color.mid_gray);
                } else {
                    endingTimeTextColor = ViewDataBinding.getColorFromResource(endingTimeText, R.color.lite_gray_3);
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<Boolean> notificationRowsVisibleData;
                if (viewModel != null) {
                    notificationRowsVisibleData = viewModel.getNotificationRowsVisibleLive();
                } else {
                    notificationRowsVisibleData = null;
                }
                updateLiveDataRegistration(7, notificationRowsVisibleData);
                // notificationRowsVisible sets the visibility of pushRow, timeRowLayout and
                // notifySwitch together.
                notificationRowsVisible = ViewDataBinding.safeUnbox(notificationRowsVisibleData != null ? notificationRowsVisibleData.getValue() : null);
            }
        }
        // Each write below is guarded by the same mask as the read that produced its value, so a
        // view is touched only when its source may have changed.
        if ((dirtyFlags & 0x320L) != 0) {
            // silentModeFlagText shows getSilentModeStartTime (slot 5), while its color follows slot
            // 4.
            TextViewBindingAdapter.setText(silentModeFlagText, silentModeContent);
        }
        // The four colors are written together whenever slot 4, the view model or invalidate-all
        // is dirty; the texts of these views come from other slots.
        if ((dirtyFlags & 0x310L) != 0) {
            silentModeFlagText.setTextColor(silentModeFlagTextColor);
            retainText.setTextColor(retainTextColor);
            languageText.setTextColor(languageTextColor);
            ringtoneLabel.setTextColor(ringtoneLabelColor);
        }
        // Runs only on bits 256 or 512. With a null view model, both strings stay null.
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(accountValue, accountString);
            TextViewBindingAdapter.setText(nameText, nameString);
        }
        // Only invalidate-all writes the version text; setViewModel and slot changes leave it as
        // it is.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setText(versionText, DeviceUtil.trimVersionSuffix());
        }
        // With no view model, or with the LiveData unset, false is passed for all three views.
        if ((dirtyFlags & 0x380L) != 0) {
            ViewExtensionsKt.setVisible(pushRow, notificationRowsVisible);
            ViewExtensionsKt.setVisible(timeRowLayout, notificationRowsVisible);
            ViewExtensionsKt.setVisible(notifySwitch, notificationRowsVisible);
        }
        // Example: turning notifications off sets bit 64 and loginFlag reads false. notifySwitch
        // is unchecked, vibrateSwitch and soundSwitch are disabled without changing their checked
        // state, and both time texts turn lite_gray_3.
        if ((dirtyFlags & 0x340L) != 0) {
            endingTimeText.setTextColor(endingTimeTextColor);
            startingTimeText.setTextColor(startingTimeTextColor);
            CompoundButtonBindingAdapter.setChecked(notifySwitch, loginFlag);
            vibrateSwitch.setEnabled(loginFlag);
            soundSwitch.setEnabled(loginFlag);
        }

        // Both rows receive the getInProgress value through setGone; with no view model, that
        // value is false.
        if ((dirtyFlags & 0x308L) != 0) {
            GlideExtensionsKt.setGone(signatureRow, recoveryFlag);
            GlideExtensionsKt.setGone(logoutRow, recoveryFlag);
        }

        // The checked state of vibrateSwitch comes from getSilentModeEnabled (slot 1), while its
        // enabled state follows slot 6.
        if ((dirtyFlags & 0x302L) != 0) {
            CompoundButtonBindingAdapter.setChecked(vibrateSwitch, notifyFlag);
        }

        if ((dirtyFlags & 0x304L) != 0) {
            // ringtoneLabel text comes from getSilentModeEndTime (slot 2), while its color follows silent
            // mode.
            TextViewBindingAdapter.setText(ringtoneLabel, endingTime);
        }

        if ((dirtyFlags & 0x301L) != 0) {
            // The checked state of soundSwitch comes from getVibrationEnabled (slot 0), while its
            // enabled state follows loginFlag.
            CompoundButtonBindingAdapter.setChecked(soundSwitch, nameFlag);
        }

    }

}
