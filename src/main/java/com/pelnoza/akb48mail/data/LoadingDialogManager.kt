package com.pelnoza.akb48mail.data

import androidx.appcompat.app.AppCompatActivity
import com.pelnoza.akb48mail.viewmodel.BaseViewModel

/**
 * Shows the progress dialog over the activity while any of the view models is loading.
 */
class LoadingDialogManager(
    private val activity: AppCompatActivity,
    private vararg val viewModels: BaseViewModel?
) {

    /**
     * Call once: each call observes the view models again with its own dialog.
     */
    fun observeLoading() {
        activity.observeProgress(*viewModels)
    }
}
