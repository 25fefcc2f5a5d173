package com.torneren.android.app.support.events

/**
 * Events about the app moving between foreground and background, and leaving for the system
 * permission screens.
 */
sealed class AppStateEvent {
    class OnAppBackgroundedEvent : AppStateEvent()
    class OnAppForegroundedEvent : AppStateEvent()
    class OnAppLeftForPermissionsEvent : AppStateEvent()
    class OnAppReturnedFromPermissionsEvent : AppStateEvent()
}
