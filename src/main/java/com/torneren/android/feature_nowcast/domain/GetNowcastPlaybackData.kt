package com.torneren.android.feature_nowcast.domain

import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.data.IHeaderLoader

/** Use case: gathers what the nowcast player needs (privacy settings, header data, station site). */
class GetNowcastPlaybackData(
    ccpaRepository: CCPARepository,
    headerLoader: IHeaderLoader,
    stationWebsiteUrl: String,
    private val appConfigManager: AppConfigManager,
) {
    /** The config's live stream and the whole seconds left until the next nowcast starts (0 once it has). */
    fun execute(nowMillis: Long = System.currentTimeMillis()): NowcastPlaybackData {
        val config = appConfigManager.getAppConfig()
        val start = config?.nowcast_next_live_start ?: 0L
        return NowcastPlaybackData(config?.nowcast_live_url, maxOf(0L, (start * 1000 - nowMillis + 999) / 1000).toInt())
    }
}

/** The live stream's [streamUrl] (null when the config names none) and the [secondsUntilLive]. */
data class NowcastPlaybackData(val streamUrl: String?, val secondsUntilLive: Int)
