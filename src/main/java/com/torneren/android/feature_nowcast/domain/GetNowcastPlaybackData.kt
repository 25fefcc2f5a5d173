package com.torneren.android.feature_nowcast.domain

import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.data.IHeaderLoader

/** Use case: gathers what the nowcast player needs (privacy settings, header data, station site). */
class GetNowcastPlaybackData(
    ccpaRepository: CCPARepository,
    headerLoader: IHeaderLoader,
    stationWebsiteUrl: String,
    appConfigManager: AppConfigManager,
)
