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
import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feature_settings.ui.SettingsActivity
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import com.torneren.android.app.consent.KetchManager
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.getCoidFromUriLastPath
import com.torneren.android.app.utils.getDeeplinkSegmentByIndex
import com.torneren.android.app.utils.getPathFromDeeplink
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.feature_closings.ui.ClosingsActivity
import com.torneren.android.feature_nowcast.ui.NowcastActivity
import com.torneren.android.feature_search.ui.SearchActivity
import com.torneren.android.feature_search_location.ui.SearchLocationActivity
import com.torneren.android.feature_weather_alerts.ui.AlertsActivity
import kotlinx.coroutines.launch
import net.sydalor.android.deeplink.ForegroundDelayAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's [DeeplinkSolver]; [getAppConfig] gives the current app config at each call.
 *
 * A link opens the app's screen that its path names (the app's link paths of [AppConstants], read
 * with the scheme left off, so `wesh://alerts` and `alerts` are one link); a web link opens in the
 * browser; any other link opens nothing.
 */
class DeeplinkSolverImpl(
    private val fusedLocationApiHelper: FusedLocationApiHelper,
    private val getAppConfig: () -> AppConfig?,
    firebaseAnalyticsManager: FirebaseAnalyticsManager,
    brazeAnalytics: BrazeAnalytics,
    ketchManager: KetchManager,
    firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator,
) : DeeplinkSolver, KoinComponent {

    private val navigator: INavigator by inject()

    override fun handleAppLink(activity: HTVActivity, uri: Uri, intent: Intent): Boolean = open(activity, uri)

    /** An item with no deeplink opens nothing. */
    override fun handleMenuItem(activity: HTVActivity, menuItem: MenuItem): Boolean {
        val deeplink = menuItem.deeplink ?: return false
        return open(activity, Uri.parse(deeplink))
    }

    // Content links end with the coid: content/<coid> is the article, content/content-map/<coid> its utility map.
    private fun open(activity: HTVActivity, uri: Uri): Boolean {
        if (uri.scheme == "http" || uri.scheme == "https") {
            navigator.launchBrowser(activity, uri.toString())
            return true
        }
        val complement = getDeeplinkSegmentByIndex(uri, 1)
        when (getDeeplinkSegmentByIndex(uri, 0)) {
            AppConstants.DEEPLINK_MAIN_FEED_START -> navigator.startMainActivity(activity)
            AppConstants.DEEPLINK_CONTENT_PATH_START -> {
                val coid = getCoidFromUriLastPath(getPathFromDeeplink(uri))
                when {
                    coid < 0 -> return false
                    complement == AppConstants.DEEPLINK_UTILITY_MAP_COMPLEMENT -> navigator.startUtilityMapActivity(activity, coid)
                    else -> navigator.startArticleDetailActivity(activity, coid)
                }
            }
            // The app has no radar screen: the radar is the main screen's weather.
            AppConstants.DEEPLINK_WEATHER_RADAR_START ->
                if (complement == AppConstants.DEEPLINK_WEATHER_RADAR_COMPLEMENT) navigator.startMainActivity(activity) else return false
            AppConstants.DEEPLINK_WEATHER_ALERTS_START -> activity.startActivity(Intent(activity, AlertsActivity::class.java))
            AppConstants.DEEPLINK_LOCATION_PERMISSIONS ->
                fusedLocationApiHelper.launch { ForegroundDelayAction(this@DeeplinkSolverImpl, REQUEST_LOCATION_PERMISSION, false) }
            AppConstants.DEEPLINK_MENU_PATH_START -> activity.startActivity(menuScreen(activity, complement) ?: return false)
            else -> return false
        }
        return true
    }

    /** The screen of the native menu path's segment [name], one for each screen that no other link opens. */
    private fun menuScreen(activity: HTVActivity, name: String): Intent? = when (name) {
        "settings" -> SettingsActivity.createIntent(activity)
        "search" -> Intent(activity, SearchActivity::class.java)
        "search-location" -> Intent(activity, SearchLocationActivity::class.java)
        "severe-weather-alerts" -> Intent(activity, SevereWeatherAlertsActivity::class.java)
        "closings" -> Intent(activity, ClosingsActivity::class.java)
        "nowcast" -> Intent(activity, NowcastActivity::class.java)
        else -> null
    }

    /** Tells the user that location permission, asked for by a deeplink, is already granted. */
    fun showAlreadyGotPermissionDialog(activity: HTVActivity) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.location_permission_already_granted)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private companion object {
        const val REQUEST_LOCATION_PERMISSION = 85
    }
}
