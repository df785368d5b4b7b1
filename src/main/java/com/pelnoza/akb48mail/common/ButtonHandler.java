/*
 * Turns a failed Resource into a modal choice between cancelling and retrying. onChanged ignores
 * anything that is not a Resource in ERROR, finds the app's current activity, and builds the
 * common dialog with the error text. Subclasses only supply the two click listeners, and both are
 * asked for again each time an error arrives.
 */
package com.pelnoza.akb48mail.common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.pelnoza.akb48mail.App;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.fragment.CommonDialogFragment;
import com.pelnoza.akb48mail.view.CommonButton;
import com.pelnoza.akb48mail.vo.Error;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.Status;

/**
 * Observes a Resource and, on ERROR, shows the error dialog over the resumed activity: the
 * positive button cancels, the negative button retries.
 */
public abstract class ButtonHandler<T> implements Observer<T> {

    public abstract View.OnClickListener createPositiveListener();

    public abstract View.OnClickListener createNegativeListener();

    @Override
    public void onChanged(T value) {
        // Values that are not a Resource, and Resources in any other status, return at once, so
        // one handler can observe a LiveData of any type T.
        if (!(value instanceof Resource) || ((Resource<?>) value).getStatus() != Status.ERROR) {
            return;
        }
        App app = App.getInstance();
        // With no App instance, no current activity, an activity that is not an AppCompatActivity,
        // or one that is finishing, the error is dropped and no dialog appears.
        Activity activity = app != null ? app.getCurrentActivity() : null;
        if (!(activity instanceof AppCompatActivity) || activity.isFinishing()) {
            return;
        }
        Error error = ((Resource<?>) value).getError();
        // The server's message is used first. A null error, null data or empty message falls back
        // to the generic connection-error text.
        String message = error != null && error.getData() != null ? error.getData().getMessage() : null;
        CommonDialogFragment dialog = CommonDialogFragment.Companion.newInstance();
        dialog.setErrorText(activity.getString(R.string.dialog_connection_error_title),
                TextUtils.isEmpty(message) ? activity.getString(R.string.dialog_connection_error_massage) : message);
        dialog.setButton1(CommonButton.ButtonColor.GRAY, activity.getString(R.string.cancel), createPositiveListener());
        dialog.setButton2(CommonButton.ButtonColor.WHITE_MINT, activity.getString(R.string.dialog_button_retry),
                createNegativeListener());
        // Each ERROR value shows a new dialog under the tag ErrorDialog, with listeners made for
        // that dialog alone.
        dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "ErrorDialog");
    }
}
