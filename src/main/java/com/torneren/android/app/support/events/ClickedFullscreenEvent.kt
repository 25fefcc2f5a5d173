package com.torneren.android.app.support.events

/**
 * Internal event that should be sent if anything within the app should
 * be launched in fullscreen.
 */
sealed class ClickedFullscreenEvent
