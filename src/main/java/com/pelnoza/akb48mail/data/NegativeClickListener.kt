/*
 * Handles the cancel button of the photo permission rationale dialog by collecting the result of
 * the rationale's awaitDenied and passing it back to the shared result handler.
 */
package com.pelnoza.akb48mail.data

import android.content.Context
import android.content.DialogInterface
import com.pelnoza.akb48mail.common.PermissionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class NegativeClickListener(
    private val shouldShow: PermissionResult.ShouldShowRationale,
    private val context: Context,
    private val callback: PhotoPermissionHelper.PermissionCallback?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // onClick is not a suspend function, so it starts a main-thread coroutine to call the
        // suspending methods; toasts and dialogs then run on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            val result = shouldShow.awaitDenied()
            PhotoPermissionHelper.handlePermissionResult(context, result, callback)
        }
    }
}
