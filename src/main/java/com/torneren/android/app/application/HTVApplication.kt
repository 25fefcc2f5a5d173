package com.torneren.android.app.application

import com.hearst.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.videoplayer.FragmentDeferredAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base of the app's Application: a coroutine scope on the background dispatcher and the
 * app-wide helpers, all resolved lazily so they can be used once Koin has started.
 */
abstract class HTVApplication : android.app.Application(), CoroutineScope, KoinComponent {

    val dispatchers: CoroutineDispatcherProvider by inject()

    val appInstanceFusedLocationHelper: FusedLocationApiHelper by inject()

    val appConfigManager: AppConfigManager by inject()

    /** The current app config, null until one has been loaded. */
    val appConfig: AppConfig?
        get() = appConfigManager.getAppConfig()

    override val coroutineContext: CoroutineContext by lazy {
        FragmentDeferredAction(this, 7).invoke() as CoroutineContext
    }

    open fun hasBrazeSupport(): Boolean = false
}
