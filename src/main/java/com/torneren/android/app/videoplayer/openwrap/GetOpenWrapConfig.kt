package com.torneren.android.app.videoplayer.openwrap

import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.AppConfigManager

/** Gives the OpenWrap settings once the app config is loaded. */
class GetOpenWrapConfig(
    private val appConfigManager: AppConfigManager
) {
    /** Fails while no app config has been loaded yet. */
    suspend fun execute(): Result<OpenWrapConfig> = runCatching {
        checkNotNull(appConfigManager.getAppConfig()) { "The app config is not loaded yet" }
        OpenWrapConfig(PLAY_STORE_URL + APPLICATION_ID)
    }

    private companion object {
        const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="
        /** The manifest package, which is the package of the generated R class. */
        val APPLICATION_ID: String = R::class.java.name.substringBeforeLast('.')
    }
}
