package com.torneren.android.app.feature_severe_weather

import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.feature_location_disclaimer.domain.CheckLocationPermissions
import com.torneren.android.feature_location_disclaimer.domain.GetLocationDisclaimerInfo
import com.torneren.android.feature_location_disclaimer.presentation.LocationDisclaimerViewModel

/** State of the severe weather alerts screen: the location disclaimer it shows before asking for location. */
class SevereWeatherAlertsViewModel(
    dispatchers: CoroutineDispatcherProvider,
    checkLocationPermissions: CheckLocationPermissions,
    locationDisclaimerManager: ILocationDisclaimerManager,
    getLocationDisclaimerInfo: GetLocationDisclaimerInfo,
    firebaseAnalyticsManager: FirebaseAnalyticsManager
) : LocationDisclaimerViewModel(dispatchers, checkLocationPermissions, locationDisclaimerManager, getLocationDisclaimerInfo, firebaseAnalyticsManager) {
    /** True once the user accepted the disclaimer that the config asks for. */
    val hasUserAcceptedDisclaimer: Boolean
        get() = locationDisclaimerManager.hasUserAcceptedDisclaimer
}
