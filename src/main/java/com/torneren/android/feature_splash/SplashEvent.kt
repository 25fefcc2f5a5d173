package com.torneren.android.feature_splash

import com.google.android.play.core.appupdate.AppUpdateInfo

/** What the splash screen does next: open the app, run an in-app update, or show the sunset screen. */
sealed class SplashEvent {
    object ShowMain : SplashEvent()

    data class ShowInAppUpdate(val appUpdateInfo: AppUpdateInfo) : SplashEvent()

    object ShowSunset : SplashEvent()
}
