/*
 * Assembles the bug report EmailDraft from the app config's bug address, the app's name and
 * version, and the device's manufacturer, model and Android release.
 */
package com.torneren.android.app.feature_settings.domain

import android.content.Context
import android.os.Build
import com.torneren.android.app.application.GetAppInformation
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.feature_settings.domain.models.EmailDraft
import com.torneren.android.app.utils.DeviceInfoProvider
import com.torneren.android.app.utils.PushTokenProvider
import com.torneren.android.app.utils.ResourceProvider

/** Builds the bug report e-mail (recipient, subject, app and device details). */
class GetBugReportEmailInfo(
    context: Context,
    private val getAppInformation: GetAppInformation,
    private val appConfigManager: AppConfigManager,
    deviceInfoProvider: DeviceInfoProvider,
    pushTokenProvider: PushTokenProvider,
    resourceProvider: ResourceProvider
) {
    /** The recipient is the config's bug address, blank when the config has none. */
    fun execute(): EmailDraft {
        // Read once, so the subject and the body show the same app information.
        val appInformation = getAppInformation.execute()
        // The body opens with two empty lines, so the details start on its third line. An app
        // named Weather gets the subject "Weather Android bug report".
        return EmailDraft(
            emailAddress = appConfigManager.getAppConfig()?.email_bugs.orEmpty(),
            emailSubject = "${appInformation.appName} Android bug report",
            emailBody = "\n\nApp version: ${appInformation.appVersionName}\n" +
                "Device: ${Build.MANUFACTURER} ${Build.MODEL}\nAndroid: ${Build.VERSION.RELEASE}",
        )
    }
}
