package com.torneren.android.app.application.appconfig

import com.hearst.magnumapi.network.model.config.AppConfig

/**
 * AppConfigManager loads config from different sources, with priority order
 *
 * When it initializes, it checks to see
 * if we have any previously-cached config stored, then falls back to the baked-in json,
 * then to the API. This takes some amount of time. Then it keeps loading remote config
 * in the background. The remote config could overwrite the local config.
 *
 * The final result (posted with an "AppConfigUpdatedEvent") is the app config. That work
 * can continue in the background.
 *
 */
interface AppConfigManager {
    /**
     * Loads and does a best-effort attempt to set loaded values. Prioritization:
     * 1. load from device storage
     * 2. then load from json file
     * 3. then load from API
     *
     * DO NOT USE ON MAIN THREAD
     */
    fun initialize()
    /**
     * In AppConfigManagerImpl this is null until initialize loads a config, and each background
     * refresh that returns a different config replaces it afterwards.
     */
    fun getAppConfig(): AppConfig?
}
