package com.torneren.android.feature_location_disclaimer.presentation

import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.feature_location_disclaimer.domain.CheckLocationPermissions
import com.torneren.android.feature_location_disclaimer.domain.GetLocationDisclaimerInfo

/** View model of the location disclaimer screen. */
class LocationDisclaimerViewModel(
    dispatchers: CoroutineDispatcherProvider,
    checkLocationPermissions: CheckLocationPermissions,
    locationDisclaimerManager: ILocationDisclaimerManager,
    getLocationDisclaimerInfo: GetLocationDisclaimerInfo,
    firebaseAnalyticsManager: FirebaseAnalyticsManager,
)
