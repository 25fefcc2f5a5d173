/*
 * Maps each ConfigSource to one injected source and delegates loading to it. The store method
 * always writes to the device storage source, which is the only writable one.
 */
package com.torneren.android.app.application.appconfig

import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.application.appconfig.sources.AppConfigSource
import com.torneren.android.app.application.appconfig.sources.AppConfigWritableSource

internal class AppConfigRepoImpl(
    private val bakedJsonSource: AppConfigSource,
    private val apiSource: AppConfigSource,
    private val deviceStorageSource: AppConfigWritableSource
) : AppConfigRepo {
    /**
     * The when is exhaustive over the sealed ConfigSource, so a new subclass must be mapped here
     * before this compiles.
     */
    override suspend fun loadFrom(source: ConfigSource): Either<Throwable, AppConfig> =
        when (source) {
            ConfigSource.DeviceStorage -> deviceStorageSource
            ConfigSource.BakedInFile -> bakedJsonSource
            ConfigSource.Api -> apiSource
        }.loadAppConfig()

    override suspend fun store(appConfig: AppConfig): Either<Throwable, Unit> =
        deviceStorageSource.store(appConfig)
}
