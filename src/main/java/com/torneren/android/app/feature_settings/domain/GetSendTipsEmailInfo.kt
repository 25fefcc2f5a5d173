package com.torneren.android.app.feature_settings.domain

import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.ResourceProvider

/** Builds the "send us tips" e-mail. */
class GetSendTipsEmailInfo(
    appConfigManager: AppConfigManager,
    resourceProvider: ResourceProvider
)
