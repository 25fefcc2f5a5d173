package com.torneren.android.app.utils

import android.content.Context

/**
 * Opens screens, inside the app or in the system.
 */
interface INavigator {
    /** Opens the system settings screen of this app, where permissions can be granted again. */
    fun openAppSystemSettings(context: Context)

    /** Opens [url] in the browser. */
    fun launchBrowser(context: Context, url: String)
}
