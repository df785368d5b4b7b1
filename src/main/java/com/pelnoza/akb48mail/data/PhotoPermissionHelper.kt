/*
 * Turns a PermissionResult into user feedback and callback calls. A granted result goes straight
 * to the callback, while denied and never-ask-again results show a short toast first. A rationale
 * result opens a dialog whose two button listeners send their later results back into
 * handlePermissionResult, so the flow can loop until a final answer arrives. The callback is
 * optional, so every call on it is null-safe.
 */
package com.pelnoza.akb48mail.data

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.common.PermissionResult

class PhotoPermissionHelper {

    companion object {

        private fun showDeniedToast(context: Context) {
            Toast.makeText(context.applicationContext, R.string.photos_permission_denied, Toast.LENGTH_SHORT).show()
        }

        private fun showNeverAskAgainToast(context: Context) {
            Toast.makeText(context.applicationContext, R.string.photos_permission_never_ask_again, Toast.LENGTH_SHORT).show()
        }

        private fun showRationaleDialog(
            context: Context,
            shouldShow: PermissionResult.ShouldShowRationale,
            callback: PermissionCallback?) {
            // Because of setCancelable(false), back presses and outside touches cannot close the
            // dialog; only one of the two buttons ends it, and each button reports a new result.
            AlertDialog.Builder(context)
                .setPositiveButton(R.string.ok, PositiveClickListener(shouldShow, context, callback))
                .setNegativeButton(R.string.cancel, NegativeClickListener(shouldShow, context, callback))
                .setCancelable(false)
                .setMessage(R.string.photos_permission)
                .show()
        }

        /**
         * This is a suspend function so that the click listeners' coroutines can call it directly.
         */
        suspend fun handlePermissionResult(
            context: Context,
            result: PermissionResult,
            callback: PermissionCallback?
        ) {
            when (result) {
                is PermissionResult.Granted -> {
                    callback?.onGranted()
                }
                is PermissionResult.Denied -> {
                    showDeniedToast(context)
                    callback?.onDenied()
                }
                is PermissionResult.NeverAskAgain -> {
                    showNeverAskAgainToast(context)
                    callback?.onNeverAskAgain()
                }
                is PermissionResult.ShouldShowRationale -> {
                    showRationaleDialog(context, result, callback)
                    // Fires as soon as the dialog appears, before the user picks a button; the
                    // chosen button's result later triggers another callback.
                    callback?.onRationaleShown()
                }
            }
        }
    }

    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
        fun onRationaleShown()
        fun onNeverAskAgain()
    }
}
