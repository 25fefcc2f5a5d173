package com.torneren.android.app.application.deeplink

import android.app.AlertDialog
import com.hearst.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.consent.KetchManager
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.location.FusedLocationApiHelper

/** The app's [DeeplinkSolver]; [getAppConfig] gives the current app config at each call. */
class DeeplinkSolverImpl(
    fusedLocationApiHelper: FusedLocationApiHelper,
    private val getAppConfig: () -> AppConfig?,
    firebaseAnalyticsManager: FirebaseAnalyticsManager,
    brazeAnalytics: BrazeAnalytics,
    ketchManager: KetchManager,
    firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator,
) : DeeplinkSolver {

    /** Tells the user that location permission, asked for by a deeplink, is already granted. */
    fun showAlreadyGotPermissionDialog(activity: HTVActivity) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.location_permission_already_granted)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
