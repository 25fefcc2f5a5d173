/*
 * Builds and shows an alert dialog telling the user that a downloaded update is ready, with
 * Restart and Later buttons; Later, a back press or an outside tap only dismisses it.
 */
package com.torneren.android.feature_app_update.presentation

import android.app.AlertDialog
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import net.sydalor.android.dialog.DialogClickListener

/** Tells the user on [activity] that an update of [appName] is ready; Restart runs [onConfirm]. */
class DialogAppUpdate(
    private val activity: HTVActivity,
    private val appName: String,
    val onConfirm: () -> Any?,
) {
    /**
     * Each call builds and shows a fresh dialog.
     */
    fun showAppUpdateDialog() {
        // The message is app_update_ready_message with appName filled in.
        AlertDialog.Builder(activity)
            .setTitle(R.string.app_update_ready_title)
            .setMessage(activity.getString(R.string.app_update_ready_message, appName))
            .setPositiveButton(R.string.app_update_restart, DialogClickListener(this, 1))
            .setNegativeButton(R.string.app_update_later, null)
            .setCancelable(true)
            .show()
    }
}
