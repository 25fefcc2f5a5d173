package com.torneren.android.feature_splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hearst.android.hub.Either
import com.hearst.android.hub.error
import com.hearst.android.hub.value
import com.torneren.android.app.application.CheckAppVersionSupported
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_app_update.domain.CheckAppUpdate
import com.torneren.android.feature_app_update.domain.SaveUpdateRequested
import com.torneren.android.feature_app_update.platform.AppUpdateHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.android.callbacks.MultiCaseLambda

/**
 * View model of the splash screen: waits [splashDelayMillis], then checks that this version is
 * still supported and whether an in-app update is available.
 */
class SplashViewModel(
    private val dispatchers: CoroutineDispatcherProvider,
    private val splashDelayMillis: Long,
    private val checkAppVersionSupported: CheckAppVersionSupported,
    private val checkAppUpdate: CheckAppUpdate,
    private val saveUpdateRequested: SaveUpdateRequested,
    appUpdateHelper: AppUpdateHelper,
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.ui)

    private val _events = MutableLiveData<SplashEvent>()

    /** What the splash screen does next; one event per start. */
    val events: LiveData<SplashEvent> get() = _events

    /** Starts the wait and the checks; their outcome comes on [events]. */
    fun onScreenCreated() {
        scope.launch {
            delay(splashDelayMillis)
            _events.setValue(withContext(dispatchers.io) { nextEvent() })
        }
    }

    /** Stops the wait and the checks of a screen that is gone. */
    fun onScreenDestroyed() {
        scope.cancel()
    }

    // A version check that can't be made is logged and lets the app open; only a version below
    // the config's minimum gives the sunset screen. An app that opens offers an update first, once.
    private fun nextEvent(): SplashEvent = when (val supported = checkAppVersionSupported.execute()) {
        is Either.Left -> {
            MultiCaseLambda(this, 28)(supported.error)
            mainOrUpdate()
        }
        is Either.Right -> if (supported.value) mainOrUpdate() else SplashEvent.ShowSunset
    }

    private fun mainOrUpdate(): SplashEvent = checkAppUpdate.execute()
        ?.also { saveUpdateRequested.execute(it) }
        ?.let { SplashEvent.ShowInAppUpdate(it) }
        ?: SplashEvent.ShowMain
}
