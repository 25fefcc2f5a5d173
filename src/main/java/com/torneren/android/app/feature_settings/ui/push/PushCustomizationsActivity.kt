package com.torneren.android.app.feature_settings.ui.push

import android.Manifest
import android.content.pm.PackageManager
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feature_settings.ui.push.adapter.NotificationPermissionRequester
import com.torneren.android.app.feature_severe_weather.PushRevokedDialog
import com.torneren.android.app.utils.INavigator
import net.sydalor.android.callbacks.ReceiverAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The push notification settings screen that the settings screen's push button opens. */
class PushCustomizationsActivity : HTVActivity(), NotificationPermissionRequester, KoinComponent {

    private val navigator: INavigator by inject()

    override fun requestNotificationPermission() =
        requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATION_PERMISSION)

    /** A refused notification permission shows the push-revoked dialog, whose OK leads to the app's settings. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_NOTIFICATION_PERMISSION && grantResults.none { it == PackageManager.PERMISSION_GRANTED }) {
            PushRevokedDialog(this, ReceiverAction(this, 4)).show()
        }
    }

    /** OK of the push-revoked dialog: opens the app's system settings, where notifications can be turned on. */
    fun onPushRevokedOkButtonClicked() {
        navigator.openAppSystemSettings(this)
    }

    private companion object {
        const val REQUEST_NOTIFICATION_PERMISSION = 1
    }
}
