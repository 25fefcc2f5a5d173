/*
 * Opens screens by building an intent, either explicit for an app activity or implicit for the
 * browser, dialer or system settings, and handing it to the private start helper. Most content ids
 * travel under EXTRA_COID as an Int, and string ids are parsed first.
 */
package com.torneren.android.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.hearst.magnumapi.network.model.content.Content
import com.hearst.magnumapi.network.model.content.Gallery
import com.hearst.magnumapi.network.model.content.support.MediaStub
import com.torneren.android.app.activity.UtilityMapActivity
import com.torneren.android.app.drawer.MainDrawerActivity
import com.torneren.android.app.feature_settings.ui.DebugInfoActivity
import com.torneren.android.app.feature_settings.ui.push.PushCustomizationsActivity
import com.torneren.android.app.feature_sunset.SunsetActivity
import com.torneren.android.app.videoplayer.FullScreenVideoActivity
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.feature_article_details.ui.historyDebug.ArticleHistoryTestActivity
import com.torneren.android.feature_gallery.ui.BrowseGalleryActivity
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerActivity

/**
 * A single object without state, usable directly or wherever an INavigator is expected.
 */
object Navigator : INavigator {

    override fun openAppSystemSettings(context: Context) {
        // The package URI built from context.packageName picks this app's details page out of all
        // installed apps.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        start(context, intent)
    }

    override fun launchBrowser(context: Context, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Not part of INavigator, so it can be reached only through Navigator itself.
     */
    fun startLocationDisclaimerActivity(context: Context) {
        start(context, Intent(context, LocationDisclaimerActivity::class.java))
    }

    override fun startMainActivity(context: Context) {
        start(context, Intent(context, MainDrawerActivity::class.java))
    }

    override fun startVersionSunsetActivity(context: Context) {
        start(context, Intent(context, SunsetActivity::class.java))
    }

    override fun openPhoneDialer(context: Context, phoneNumber: String) {
        start(context, Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
    }

    override fun startPushSettingsActivity(context: Context) {
        start(context, Intent(context, PushCustomizationsActivity::class.java))
    }

    override fun startArticleHistoryTestActivity(context: Context) {
        start(context, Intent(context, ArticleHistoryTestActivity::class.java))
    }

    override fun startDebugInfoActivity(context: Context) {
        start(context, Intent(context, DebugInfoActivity::class.java))
    }

    override fun launchFacebookByIdentifier(context: Context, identifier: String?) {
        // A null or blank identifier opens nothing; any other value is added to the URL as it is,
        // without encoding.
        if (!identifier.isNullOrBlank()) launchBrowser(context, "https://www.facebook.com/$identifier")
    }

    override fun launchTwitterByIdentifier(context: Context, identifier: String?) {
        if (!identifier.isNullOrBlank()) launchBrowser(context, "https://twitter.com/$identifier")
    }

    override fun startBrowseDetailActivity(context: Context, stub: MediaStub) {
        // Only the stub's coid is used, so every stub opens the article detail screen whatever its
        // kind.
        startArticleDetailActivity(context, stub.coid)
    }

    override fun startArticleDetailActivity(context: Context, coid: Int) {
        start(context, Intent(context, ArticleDetailActivity::class.java).putExtra(EXTRA_COID, coid))
    }

    override fun launchPlaystoreAppPage(context: Context) {
        launchBrowser(context, "https://play.google.com/store/apps/details?id=${context.packageName}")
    }

    // The gallery browser shows the gallery's image.
    override fun startBrowseGalleryActivity(context: Context, gallery: Gallery) {
        // A missing or non-numeric gallery coid becomes 0, e.g. "12a" puts 0, and the screen still
        // opens.
        val intent = Intent(context, BrowseGalleryActivity::class.java).putExtra(EXTRA_COID, gallery.coid?.toIntOrNull() ?: 0)
        // listOfNotNull gives an empty list when the gallery has no image, so the extra is always
        // present.
        start(context, intent.putStringArrayListExtra(BrowseGalleryActivity.EXTRA_IMAGE_URLS, ArrayList(listOfNotNull(gallery.img))))
    }

    override fun startFullScreenVideo(context: Context, content: Content) {
        // Unlike a gallery, a video whose coid is missing or not numeric opens nothing.
        val coid = content.coid?.toIntOrNull() ?: return
        start(context, Intent(context, FullScreenVideoActivity::class.java).putExtra(EXTRA_COID, coid))
    }

    override fun startUtilityMapActivity(context: Context, coid: Int) {
        // This screen takes the id as a string under its own extra, e.g. coid 42 is sent as "42".
        start(context, Intent(context, UtilityMapActivity::class.java).putExtra(UtilityMapActivity.EXTRA_ID, coid.toString()))
    }

    override fun startBrowseDetailActivity(context: Context, contentType: String?, coid: String?, extras: Bundle?) {
        // contentType is not read; a null or non-numeric coid returns without opening anything.
        val id = coid?.toIntOrNull() ?: return
        val intent = Intent(context, ArticleDetailActivity::class.java).putExtra(EXTRA_COID, id)
        // Extras are merged after the coid, so an extras entry named "coid" replaces the parsed
        // id.
        if (extras != null) intent.putExtras(extras)
        start(context, intent)
    }

    /** The extra naming the content id that a detail screen shows. */
    const val EXTRA_COID = "coid"

    // Outside an activity (e.g. from the Application) a new task is needed to start an activity.
    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no app handles the intent, startActivity throws ActivityNotFoundException, which
        // passes to the caller.
        context.startActivity(intent)
    }
}
