/*
 * Finds the address for a location with a single Geocoder reverse lookup and reads the ZIP code
 * from it. A missing geocoder, an empty result, a failed lookup and an invalid location all give
 * null.
 */
package com.torneren.android.app.utils.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log
import java.io.IOException
import java.util.Locale

/**
 * [AddressResolver] using the platform Geocoder.
 */
class AddressResolverImpl(private val context: Context) : AddressResolver {

    @Suppress("DEPRECATION") // the listener form needs API 33
    override fun getZipCode(location: Location): String? = getAddress(location)?.postalCode

    @Suppress("DEPRECATION") // the listener form needs API 33
    override fun getAddress(location: Location): Address? {
        // Some devices have no geocoder service, so the lookup is skipped and returns null instead
        // of failing.
        if (!Geocoder.isPresent()) return null
        return try {
            // At most one result is requested, and firstOrNull turns a null or empty list into
            // null.
            Geocoder(context, Locale.US)
                .getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()
        } catch (e: IOException) {
            // Network or backend failures and out-of-range coordinates are logged and returned as
            // null, so callers never see the exception.
            Log.w("AddressResolverImpl", "Geocoder lookup failed", e)
            null
        } catch (e: IllegalArgumentException) {
            Log.w("AddressResolverImpl", "Invalid location $location", e)
            null
        }
    }
}
