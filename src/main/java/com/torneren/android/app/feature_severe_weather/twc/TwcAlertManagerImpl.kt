/*
 * Looks up the ZIP code of a location through the platform Geocoder, and passes each storm or
 * lightning alert call straight to the manager of that alert given to the constructor. Beyond the
 * Context it gets from Koin, it keeps no state of its own.
 */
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
 * [TwcAlertManager] over the storm and lightning alert managers, which keep the registrations at
 * TWC: each registration call is handed on to the manager of its alert. Unsubscribing (the user's
 * alert turned off) and unregistering (startup cleanup) both remove the registration there.
 */
class TwcAlertManagerImpl(
    private val stormAlertManager: StormAlertManagerInterface,
    private val lightningAlertManager: LightningAlertManagerInterface,
    zipGetter: IZipGetter
) : TwcAlertManager, ZipCodeRetrieverInterface, KoinComponent {

    /**
     * Resolved from Koin the first time it is used, which is the first geocoding call.
     */
    private val context: Context by inject()

    /**
     * Runs on the IO dispatcher because getFromLocation blocks while it looks the location up. It
     * asks for at most one address and returns that address's postal code, or null when there is
     * no address or no postal code.
     */
    override suspend fun getZipForLocation(location: Location): String? = withContext(Dispatchers.IO) {
        // With no geocoder backend on the device, no lookup is tried and the result is null.
        if (!Geocoder.isPresent()) return@withContext null
        try {
            // The blocking overload is deprecated on newer API levels. The suppression keeps it in
            // use, which is why this call must stay inside the IO context.
            @Suppress("DEPRECATION")
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()?.postalCode
        } catch (e: IOException) {
            // A failed lookup is logged and returned as no ZIP code instead of being thrown to the
            // caller.
            Log.w(TAG, "Could not find the ZIP code of the location", e)
            null
        }
    }

    override suspend fun updateStormAlertRegistrationIfNeeded(location: Location) =
        stormAlertManager.updateRegistrationIfNeeded(location)

    override suspend fun updateLightningAlertRegistrationIfNeeded(location: Location) =
        lightningAlertManager.updateRegistrationIfNeeded(location)

    /**
     * The Boolean from unregister is dropped here, while unregisterForStormApproaching returns it
     * to the caller.
     */
    override suspend fun unsubscribeFromStormApproaching() {
        stormAlertManager.unregister()
    }

    override suspend fun unsubscribeFromLightningNearby() {
        lightningAlertManager.unregister()
    }

    override suspend fun registerForStormApproaching(needFreshLocation: Boolean) = stormAlertManager.register(needFreshLocation)

    override suspend fun registerForNearbyLightning(needFreshLocation: Boolean) = lightningAlertManager.register(needFreshLocation)

    override suspend fun unregisterForStormApproaching() = stormAlertManager.unregister()

    override suspend fun unregisterForNearbyLightning() = lightningAlertManager.unregister()

    /**
     * The log tag of the geocoding warning.
     */
    private companion object {
        const val TAG = "TwcAlertManagerImpl"
    }
}
