package com.torneren.android.app.feature_settings.domain

import android.content.Context
import com.torneren.android.app.application.GetAppInformation
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.DeviceInfoProvider
import com.torneren.android.app.utils.PushTokenProvider
import com.torneren.android.app.utils.ResourceProvider

/** Builds the bug report e-mail (recipient, subject, app and device details). */
class GetBugReportEmailInfo(
    private val context: Context,
    private val getAppInformation: GetAppInformation,
    private val appConfigManager: AppConfigManager,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val pushTokenProvider: PushTokenProvider,
    private val resourceProvider: ResourceProvider
)
