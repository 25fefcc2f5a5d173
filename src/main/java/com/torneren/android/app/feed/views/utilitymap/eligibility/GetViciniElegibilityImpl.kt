package com.torneren.android.app.feed.views.utilitymap.eligibility

import com.hearst.android.hub.Either
import com.hearst.utilitymap.data.UtilityMapRemoteDataSource
import com.torneren.android.app.domain.GetViciniElegibility

/** [GetViciniElegibility] asking the utility map service whether the user's location is eligible. */
class GetViciniElegibilityImpl(
    private val getEligibilityParams: GetEligibilityParams,
    private val remoteDataSource: UtilityMapRemoteDataSource,
    private val getLastKnownUserLocation: GetLastKnownUserLocation
) : GetViciniElegibility {
    /** The service's answer for the parameters of the user's last known location. */
    override suspend fun invoke(): Either<Throwable, Boolean> =
        remoteDataSource.getEligibility(getEligibilityParams(getLastKnownUserLocation()))
}
