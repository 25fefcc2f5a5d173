package com.torneren.android.feature_search_location.domain

import com.torneren.android.app.utils.location.AddressResolver
import com.torneren.android.app.utils.location.FusedLocationApiHelper

/** Current location from the fused location helper, resolved to an address. */
class LocationServiceImpl(
    fusedLocationApiHelper: FusedLocationApiHelper,
    addressResolver: AddressResolver,
) : LocationService
