package com.welredor.android.event

import com.welredor.android.event.api.EnrichmentApi
import com.welredor.android.event.api.model.GeoIspInformation
import io.reactivex.Single
import net.sydalor.android.callbacks3.DisposeAction

/** Gives the device's geo and ISP information; [pendingRequest] holds the request while it is shared, cleared when it ends. */
class GeoInformationProviderImpl(private val enrichmentApi: EnrichmentApi) {
    @JvmField
    var pendingRequest: Single<GeoIspInformation>? = null

    /** A new request to [enrichmentApi], shared by its subscribers and kept in [pendingRequest] until it ends. */
    fun createRequest(): Single<GeoIspInformation> =
        enrichmentApi.geoInformation()
            .doFinally(DisposeAction(this, 2))
            .cache()
            .also { pendingRequest = it }
}
