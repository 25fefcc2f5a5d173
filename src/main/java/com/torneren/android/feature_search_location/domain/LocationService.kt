package com.torneren.android.feature_search_location.domain

/** Gives the device's current location. */
interface LocationService
