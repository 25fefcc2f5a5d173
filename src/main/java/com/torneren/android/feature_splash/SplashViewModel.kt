package com.torneren.android.feature_splash

import com.torneren.android.app.application.CheckAppVersionSupported
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_app_update.domain.CheckAppUpdate
import com.torneren.android.feature_app_update.domain.SaveUpdateRequested
import com.torneren.android.feature_app_update.platform.AppUpdateHelper

/**
 * View model of the splash screen: waits [splashDelayMillis], then checks that this version is
 * still supported and whether an in-app update is available.
 */
class SplashViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val splashDelayMillis: Long,
    checkAppVersionSupported: CheckAppVersionSupported,
    checkAppUpdate: CheckAppUpdate,
    saveUpdateRequested: SaveUpdateRequested,
    appUpdateHelper: AppUpdateHelper,
)
