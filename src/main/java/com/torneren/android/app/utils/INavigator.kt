package com.torneren.android.app.utils

import android.content.Context
import android.os.Bundle
import com.hearst.magnumapi.network.model.content.Content
import com.hearst.magnumapi.network.model.content.Gallery
import com.hearst.magnumapi.network.model.content.support.MediaStub

/**
 * Opens screens, inside the app or in the system.
 */
interface INavigator {
    /** Opens the system settings screen of this app, where permissions can be granted again. */
    fun openAppSystemSettings(context: Context)

    /** Opens [url] in the browser. */
    fun launchBrowser(context: Context, url: String)

    /** Opens the app's main screen. */
    fun startMainActivity(context: Context)

    /** Opens the screen telling that this app version is no longer supported. */
    fun startVersionSunsetActivity(context: Context)

    /** Opens the phone dialer with [phoneNumber] filled in. */
    fun openPhoneDialer(context: Context, phoneNumber: String)

    /** Opens the push notification settings screen. */
    fun startPushSettingsActivity(context: Context)

    /** Opens the debug screen of the viewed articles' history. */
    fun startArticleHistoryTestActivity(context: Context)

    /** Opens the debug information screen. */
    fun startDebugInfoActivity(context: Context)

    /** Opens the Facebook page [identifier]; nothing opens without one. */
    fun launchFacebookByIdentifier(context: Context, identifier: String?)

    /** Opens the Twitter account [identifier]; nothing opens without one. */
    fun launchTwitterByIdentifier(context: Context, identifier: String?)

    /** Opens the detail screen of the content [stub] refers to. */
    fun startBrowseDetailActivity(context: Context, stub: MediaStub)

    /** Opens the article [coid]. */
    fun startArticleDetailActivity(context: Context, coid: Int)

    /** Opens this app's page in the Play Store. */
    fun launchPlaystoreAppPage(context: Context)

    /** Opens [gallery] for browsing. */
    fun startBrowseGalleryActivity(context: Context, gallery: Gallery)

    /** Plays [content] in full screen. */
    fun startFullScreenVideo(context: Context, content: Content)

    /** Opens the utility map of the content [coid]. */
    fun startUtilityMapActivity(context: Context, coid: Int)

    /** Opens the detail screen of the content [coid] of [contentType], with [extras] when given. */
    fun startBrowseDetailActivity(context: Context, contentType: String?, coid: String?, extras: Bundle?)
}
