package com.torneren.android.feature_location_disclaimer.presentation

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.feature_location_disclaimer.domain.CheckLocationPermissions
import com.torneren.android.feature_location_disclaimer.domain.GetLocationDisclaimerInfo

/** View model of the location disclaimer screen. */
open class LocationDisclaimerViewModel(
    dispatchers: CoroutineDispatcherProvider,
    checkLocationPermissions: CheckLocationPermissions,
    protected val locationDisclaimerManager: ILocationDisclaimerManager,
    private val getLocationDisclaimerInfo: GetLocationDisclaimerInfo,
    firebaseAnalyticsManager: FirebaseAnalyticsManager,
) {
    private val mutableViewState = MutableLiveData<ViewState>()
    private val mutableEvents = MutableLiveData<Event>()

    /** The disclaimer shown. */
    val viewState: LiveData<ViewState> = mutableViewState

    /** The screen's one-off events. */
    val events: LiveData<Event> = mutableEvents

    /** Shows the disclaimer's text. */
    fun onScreenCreated() {
        mutableViewState.setValue(ViewState(DisclaimerData(getLocationDisclaimerInfo.execute().text)))
    }

    /** "Later": nothing is accepted, and the screen closes. */
    fun onLocationLaterClicked() {
        mutableEvents.setValue(Event.Close)
    }

    /** "Enable": the user accepts this version of the disclaimer, then the location permission is asked for. */
    fun onEnableLocationClicked(permissionLauncher: ActivityResultLauncher<Array<String>>) {
        locationDisclaimerManager.onUserAcceptedLocationDisclaimer(getLocationDisclaimerInfo.execute().version)
        permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }
}
