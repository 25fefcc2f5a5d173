/*
 * Keeps the current AppConfig in memory and publishes each change as a sticky
 * AppConfigUpdatedEvent. initialize blocks until initAppConfig has set a first config, then
 * registers a lifecycle-aware ticker with the process lifecycle and starts it on this class's IO
 * scope. Each tick calls updateFromServer, which refetches from the API and, only when the result
 * differs from the held config, stores it on the device and publishes it.
 */
package com.torneren.android.app.application.appconfig

import androidx.lifecycle.ProcessLifecycleOwner
import com.hearst.android.hub.Either
import com.hearst.android.hub.error
import com.hearst.android.hub.value
import com.hearst.android.hub.androidutils.miscellaneous.LOG_TAG
import com.hearst.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.support.events.AppConfigUpdatedEvent
import com.torneren.android.app.support.events.postStickyEvent
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.LifecycleAwareTicker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

internal class AppConfigManagerImpl(
    private val appConfigRepo: AppConfigRepo,
    private val dispatchers: CoroutineDispatcherProvider
) : AppConfigManager, CoroutineScope {
    /**
     * Set only by initAppConfig and onNewConfig, and null until one source has loaded.
     */
    var config: AppConfig? = null
        private set

    /**
     * Every coroutine launched by this class runs on the provider's io dispatcher under this one
     * Job.
     */
    override val coroutineContext: CoroutineContext by lazy {
        Job() + dispatchers.io
    }

    /**
     * 5 × 60 × 1000 = 300,000 ms, so updateFromServer is called every five minutes while the
     * ticker runs.
     */
    private val ticker by lazy {
        LifecycleAwareTicker(intervalMilli = 5L * 60 * 1000,
            processFn = ::updateFromServer)
    }

    /**
     * If initAppConfig throws, the exception leaves through runBlocking, so the ticker is never
     * registered or started.
     */
    override fun initialize() {
        runBlocking {
            initAppConfig()
        }
        // Registering before start lets the ticker follow process lifecycle changes once it is
        // running.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ticker)
        launch {
            ticker.start()
        }
    }

    // Tries device storage, then the baked-in JSON, then the API; fails if none of them loads.
    private suspend fun initAppConfig() {
        when (val deviceResult = appConfigRepo.loadFrom(ConfigSource.DeviceStorage)) {
            is Either.Right -> {
                Timber.tag(LOG_TAG).d("Initialized AppConfig from device storage.")
                val loaded = deviceResult.value
                config = loaded
                postStickyEvent(AppConfigUpdatedEvent(loaded))
                return
            }
            is Either.Left -> Timber.tag(LOG_TAG).w(deviceResult.error, "Failed to initialize AppConfig from device storage")
        }
        when (val fileResult = appConfigRepo.loadFrom(ConfigSource.BakedInFile)) {
            is Either.Right -> {
                Timber.tag(LOG_TAG).d("Initialized AppConfig from baked in JSON.")
                val loaded = fileResult.value
                config = loaded
                postStickyEvent(AppConfigUpdatedEvent(loaded))
                return
            }
            is Either.Left -> Timber.tag(LOG_TAG).w(fileResult.error, "Failed to initialize AppConfig from baked in JSON")
        }
        when (val apiResult = appConfigRepo.loadFrom(ConfigSource.Api)) {
            is Either.Right -> {
                Timber.tag(LOG_TAG).d("Initialized AppConfig from API.")
                val loaded = apiResult.value
                config = loaded
                postStickyEvent(AppConfigUpdatedEvent(loaded))
                return
            }
            is Either.Left -> Timber.tag(LOG_TAG).w(apiResult.error, "Failed to initialize AppConfig from API")
        }
        // Reached only when all three loads returned Left.
        throw RuntimeException("error loading config: could not load from device, resource, or API!")
    }

    private fun onNewConfig(newConfig: AppConfig) {
        config = newConfig
        postStickyEvent(AppConfigUpdatedEvent(newConfig))
    }

    internal fun isTickerActive(): Boolean = ticker.isActive

    /**
     * Returns at once, and the API fetch runs in a coroutine on this scope.
     */
    internal fun updateFromServer(tick: Int) {
        Timber.tag(LOG_TAG).d("updateFromServer")
        launch {
            try {
                when (val result = appConfigRepo.loadFrom(ConfigSource.Api)) {
                    is Either.Right -> {
                        Timber.tag(this@AppConfigManagerImpl.LOG_TAG).d("Loaded AppConfig from API successfully")
                        val newConfig = result.value
                        // This uses AppConfig equality, so an unchanged server config is neither
                        // rewritten to storage nor posted again. Storing comes before publishing,
                        // so the stored copy is written first.
                        if (newConfig != config) {
                            appConfigRepo.store(newConfig)
                            onNewConfig(newConfig)
                        }
                    }
                    is Either.Left -> Timber.tag(LOG_TAG).w(result.error, "Could not load new AppConfig from API")
                    else -> Timber.tag(LOG_TAG).w(null as Throwable?, "Unknown result type from API load")
                }
            } catch (exception: Exception) {
                // Catching here keeps a thrown load or store error inside this coroutine instead
                // of failing the scope's shared Job, which later ticks also use.
                Timber.tag(LOG_TAG).w(exception, "Error updating config from server")
            }
        }
    }

    /**
     * Returns null when called before initialize has set a config.
     */
    override fun getAppConfig(): AppConfig? {
        return config
    }
}
