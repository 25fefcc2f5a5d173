package com.torneren.android.app.application.appconfig.sources

import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.model.config.AppConfig

/** A place the app config can be read from. */
interface AppConfigSource {
    suspend fun loadAppConfig(): Either<Throwable, AppConfig>
}
