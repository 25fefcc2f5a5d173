package com.torneren.android.app.application

import android.location.Location

/** Sets (or, without location permission, unsets) the Braze user's geohash. */
interface BrazeGeoHashSetter {
    fun setBrazeUserGeoHash(location: Location?)
}
