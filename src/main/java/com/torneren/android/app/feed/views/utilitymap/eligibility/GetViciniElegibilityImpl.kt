package com.torneren.android.app.feed.views.utilitymap.eligibility

import com.hearst.utilitymap.data.UtilityMapRemoteDataSource
import com.torneren.android.app.domain.GetViciniElegibility

/** [GetViciniElegibility] asking the utility map service whether the user's location is eligible. */
class GetViciniElegibilityImpl(
    getEligibilityParams: GetEligibilityParams,
    remoteDataSource: UtilityMapRemoteDataSource,
    getLastKnownUserLocation: GetLastKnownUserLocation
) : GetViciniElegibility
