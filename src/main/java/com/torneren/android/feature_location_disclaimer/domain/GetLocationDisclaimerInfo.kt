package com.torneren.android.feature_location_disclaimer.domain

import android.content.Context
import com.torneren.android.app.application.appconfig.AppConfigManager

/** Use case: builds the location disclaimer's text and version from the app config. */
class GetLocationDisclaimerInfo(
    context: Context,
    appConfigManager: AppConfigManager,
)
