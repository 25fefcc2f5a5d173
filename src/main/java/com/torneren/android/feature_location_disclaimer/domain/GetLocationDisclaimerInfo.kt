package com.torneren.android.feature_location_disclaimer.domain

import android.content.Context
import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.AppConfigManager

/** Use case: builds the location disclaimer's text and version from the app config. */
class GetLocationDisclaimerInfo(
    private val context: Context,
    private val appConfigManager: AppConfigManager,
) {
    /** The config's disclaimer (the app's own text when the config has none) and its version (0 when none). */
    fun execute(): LocationDisclaimerInfo {
        val config = appConfigManager.getAppConfig()
        return LocationDisclaimerInfo(
            config?.location_disclaimer_text ?: context.getString(R.string.location_disclaimer_text),
            config?.location_disclaimer_version ?: 0,
        )
    }
}

/** The disclaimer's HTML [text] and the [version] a user accepts with it. */
data class LocationDisclaimerInfo(val text: String, val version: Int)
