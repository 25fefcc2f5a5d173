package com.torneren.android.app.feature_severe_weather.twc

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.util.Log
import com.torneren.android.app.utils.LightningAlertManagerInterface
import com.torneren.android.app.utils.StormAlertManagerInterface
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.ZipCodeRetrieverInterface
import com.torneren.android.app.utils.location.IZipGetter
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * [TwcAlertManager] over the storm and lightning alert managers. A registration follows the user
 * only when they have moved [REREGISTER_DISTANCE_METERS] or more from where it was made.
 */
class TwcAlertManagerImpl(
    stormAlertManager: StormAlertManagerInterface,
    lightningAlertManager: LightningAlertManagerInterface,
    zipGetter: IZipGetter
) : TwcAlertManager, ZipCodeRetrieverInterface, KoinComponent {

    private val context: Context by inject()

    @Volatile
    private var stormRegistration: Location? = null

    @Volatile
    private var lightningRegistration: Location? = null

    override suspend fun getZipForLocation(location: Location): String? = withContext(Dispatchers.IO) {
        if (!Geocoder.isPresent()) return@withContext null
        try {
            @Suppress("DEPRECATION")
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()?.postalCode
        } catch (e: IOException) {
            Log.w(TAG, "Could not find the ZIP code of the location", e)
            null
        }
    }

    override suspend fun updateStormAlertRegistrationIfNeeded(location: Location) {
        if (needsRegistration(stormRegistration, location)) {
            stormRegistration = Location(location)
            Log.d(TAG, "Storm approaching registration moved to ${location.latitude},${location.longitude}")
        }
    }

    override suspend fun updateLightningAlertRegistrationIfNeeded(location: Location) {
        if (needsRegistration(lightningRegistration, location)) {
            lightningRegistration = Location(location)
            Log.d(TAG, "Lightning nearby registration moved to ${location.latitude},${location.longitude}")
        }
    }

    override suspend fun unsubscribeFromStormApproaching() {
        stormRegistration = null
        Log.d(TAG, "Unsubscribed from storm approaching alerts")
    }

    override suspend fun unsubscribeFromLightningNearby() {
        lightningRegistration = null
        Log.d(TAG, "Unsubscribed from lightning nearby alerts")
    }

    override suspend fun unregisterForStormApproaching() {
        stormRegistration = null
        Log.d(TAG, "Removed the storm approaching registration left from an earlier run")
    }

    override suspend fun unregisterForNearbyLightning() {
        lightningRegistration = null
        Log.d(TAG, "Removed the lightning nearby registration left from an earlier run")
    }

    private fun needsRegistration(registered: Location?, location: Location): Boolean =
        registered == null || registered.distanceTo(location) >= REREGISTER_DISTANCE_METERS

    private companion object {
        const val TAG = "TwcAlertManagerImpl"
        const val REREGISTER_DISTANCE_METERS = 5_000f
    }
}
