/*
 * Finds the user's ZIP code in three steps: check the location permission, read the fused
 * provider's last known location with a short timeout, then geocode it off the main thread. A
 * missing permission and a missing location both return a ZipResult with both fields null.
 */
package com.torneren.android.app.utils.location

import android.content.Context
import com.google.android.gms.location.LocationServices
import com.hearst.android.hub.androidutils.permissions.hasLocationPermissions
import com.hearst.android.hub.googleapiutils.getLastKnownLocationOrNull
import com.torneren.android.app.application.BrazeGeoHashSetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [IZipGetter] that takes the last known location, passes it on as the user's Braze geohash and
 * resolves its ZIP code.
 */
class ZipGetter(
    private val context: Context,
    private val addressResolver: AddressResolver,
    private val brazeGeoHashSetter: BrazeGeoHashSetter,
) : IZipGetter {

    override suspend fun getCurrentZip(): ZipResult {
        if (!hasLocationPermissions(context)) return ZipResult(null, null)
        val location = LocationServices.getFusedLocationProviderClient(context)
            .getLastKnownLocationOrNull(LOCATION_TIMEOUT_MILLIS)
        // This runs before the null check, so the geohash setter is also called when no location
        // was found.
        brazeGeoHashSetter.setBrazeUserGeoHash(location)
        if (location == null) return ZipResult(null, null)
        // Geocoding blocks, so it runs on the IO dispatcher; a null ZIP code still returns the
        // location.
        val zip = withContext(Dispatchers.IO) { addressResolver.getZipCode(location) }
        return ZipResult(zip, location)
    }

    private companion object {
        const val LOCATION_TIMEOUT_MILLIS = 500L
    }
}
