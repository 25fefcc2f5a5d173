package com.torneren.android.app.support.events

import com.hearst.magnumapi.network.model.config.AppConfig

/**
 * Situation where a new [AppConfig] object has been loaded and other listeners take
 * action on it
 */
data class AppConfigUpdatedEvent(var appConfig: AppConfig)
