package com.torneren.android.app.application.deeplink

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.hearst.magnumapi.network.model.config.AppConfig
import com.hearst.magnumapi.network.model.config.MenuItem
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.consent.KetchManager
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's [DeeplinkSolver]; [getAppConfig] gives the current app config at each call.
 *
 * A link opens the app's screen whose intent filter takes it; a web link that no screen of the
 * app takes opens in the browser.
 */
class DeeplinkSolverImpl(
    fusedLocationApiHelper: FusedLocationApiHelper,
    private val getAppConfig: () -> AppConfig?,
    firebaseAnalyticsManager: FirebaseAnalyticsManager,
    brazeAnalytics: BrazeAnalytics,
    ketchManager: KetchManager,
    firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator,
) : DeeplinkSolver, KoinComponent {

    private val navigator: INavigator by inject()

    /** The extras of [intent] (e.g. a push's campaign id) go on to the screen that opens [uri]. */
    override fun handleAppLink(activity: HTVActivity, uri: Uri, intent: Intent): Boolean =
        open(activity, Intent(Intent.ACTION_VIEW, uri).putExtras(intent))

    /** An item with no deeplink opens nothing. */
    override fun handleMenuItem(activity: HTVActivity, menuItem: MenuItem): Boolean {
        val deeplink = menuItem.deeplink ?: return false
        return open(activity, Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
    }

    private fun open(activity: HTVActivity, linkIntent: Intent): Boolean {
        val uri = linkIntent.data ?: return false
        val appIntent = linkIntent.setPackage(activity.packageName)
        if (activity.packageManager.resolveActivity(appIntent, 0) != null) {
            activity.startActivity(appIntent)
            return true
        }
        if (uri.scheme == "http" || uri.scheme == "https") {
            navigator.launchBrowser(activity, uri.toString())
            return true
        }
        return false
    }

    /** Tells the user that location permission, asked for by a deeplink, is already granted. */
    fun showAlreadyGotPermissionDialog(activity: HTVActivity) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.location_permission_already_granted)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
