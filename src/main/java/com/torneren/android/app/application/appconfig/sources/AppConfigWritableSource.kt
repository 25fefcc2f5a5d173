package com.torneren.android.app.application.appconfig.sources

import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.model.config.AppConfig

/** An [AppConfigSource] that can also keep a config. */
interface AppConfigWritableSource : AppConfigSource {
    suspend fun store(appConfig: AppConfig): Either<Throwable, Unit>
}
