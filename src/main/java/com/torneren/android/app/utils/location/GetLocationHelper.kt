/*
 * Fetches one device location on the background dispatcher, either a fresh fix bounded by a
 * caller-given timeout or the last known one bounded by 500 ms. getLocation picks between the two
 * private helpers, which log the result and return it, possibly null.
 */
package com.torneren.android.app.utils.location

import android.content.Context
import android.location.Location
import android.text.format.DateUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.hearst.android.hub.androidutils.miscellaneous.LOG_TAG
import com.hearst.android.hub.googleapiutils.getFreshLocationWithTimeout
import com.hearst.android.hub.googleapiutils.getLastKnownLocationOrNull
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetLocationHelper (
    dispatchers: CoroutineDispatcherProvider,
    appContext: Context
) {

    private val dispatcherProvider = dispatchers
    private val context = appContext

    /**
     * maxTimeToWait is in milliseconds; the default is 5 × 1000 = 5000 ms and only applies when
     * needFreshLocation is true.
     */
    suspend fun getLocation(needFreshLocation: Boolean, maxTimeToWait: Long = 5 * DateUtils.SECOND_IN_MILLIS): Location? {
        return withContext(dispatcherProvider.bg) {
            // A client is obtained on every call rather than kept in a field.
            val client = LocationServices.getFusedLocationProviderClient(context)
            if (needFreshLocation) getFreshLocation(client, maxTimeToWait) else getLastKnownLocation(client)
        }
    }

    private suspend fun getFreshLocation(client: FusedLocationProviderClient, timeout: Long): Location? {
        val location = client.getFreshLocationWithTimeout(timeout)
        Timber.tag(LOG_TAG)
        Timber.d("Fetched fresh location: $location")
        return location
    }

    private suspend fun getLastKnownLocation(client: FusedLocationProviderClient): Location? {
        // wait at most 500 ms for the last known location
        val location = client.getLastKnownLocationOrNull(500L)
        Timber.tag(LOG_TAG)
        Timber.d("Fetched last known location: $location")
        return location
    }
}
