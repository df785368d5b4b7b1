@file:JvmName("ProgressObserverKt")

package com.pelnoza.akb48mail.data

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.fragment.CommonDialogFragment
import com.pelnoza.akb48mail.viewmodel.BaseViewModel

fun AppCompatActivity.observeProgress(vararg viewModels: BaseViewModel?) {
    // One dialog instance and one counter are shared by every observed view model.
    val progressDialog = CommonDialogFragment.newInstance()
    var maxLoadingCount = 0
    // True from show to dismiss, as the show's commit has not run yet when a second view model
    // reports loading in the same pass.
    var dialogShown = false
    viewModels.forEach { it?.loading?.observe(this, Observer {
            isVisible ->
        if (isVisible) {
            // The tag check stops a second show when another view model starts loading while the
            // dialog is up.
            if (!dialogShown && supportFragmentManager.findFragmentByTag("ProgressDialog") == null) {
                progressDialog.setProgressMessage(getString(R.string.dialog_loading_massage))
                progressDialog.show(supportFragmentManager, "ProgressDialog")
                dialogShown = true
            }
            // Example: two view models report true, so the count is 2; the first false makes it 1;
            // the second false dismisses the dialog and makes it 0.
            maxLoadingCount++
        } else {
            /* Dismiss loading dialog after all observed view model loading is false */
            if (maxLoadingCount == 1) {
                progressDialog.dismiss()
                dialogShown = false
            }
            maxLoadingCount--
        }
    }) }
}

fun Fragment.observeProgress(vararg viewModels: BaseViewModel?) {
    (requireActivity() as AppCompatActivity).observeProgress(*viewModels)
}
