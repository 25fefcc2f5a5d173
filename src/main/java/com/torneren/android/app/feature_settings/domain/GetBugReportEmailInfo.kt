package com.torneren.android.app.feature_settings.domain

import android.content.Context
import com.torneren.android.app.application.GetAppInformation
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.DeviceInfoProvider
import com.torneren.android.app.utils.PushTokenProvider
import com.torneren.android.app.utils.ResourceProvider

/** Builds the bug report e-mail (recipient, subject, app and device details). */
class GetBugReportEmailInfo(
    context: Context,
    getAppInformation: GetAppInformation,
    appConfigManager: AppConfigManager,
    deviceInfoProvider: DeviceInfoProvider,
    pushTokenProvider: PushTokenProvider,
    resourceProvider: ResourceProvider
)
