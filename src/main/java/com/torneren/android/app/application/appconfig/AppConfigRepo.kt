package com.torneren.android.app.application.appconfig

import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.model.config.AppConfig

/** Loads the app config from a [ConfigSource] and stores it on the device. */
interface AppConfigRepo {
    suspend fun loadFrom(source: ConfigSource): Either<Throwable, AppConfig>

    suspend fun store(appConfig: AppConfig): Either<Throwable, Unit>
}
