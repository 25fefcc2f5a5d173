package com.torneren.android.feature_search_location.domain

import com.torneren.android.app.application.appconfig.AppConfigManager

/** Location search URL taken from the app config. */
class ZippyUrlProviderImpl(private val appConfigManager: AppConfigManager) : ZippyUrlProvider
