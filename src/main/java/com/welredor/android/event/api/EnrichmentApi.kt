package com.welredor.android.event.api

import com.welredor.android.event.api.model.GeoIspInformation
import com.welredor.android.event.api.model.WatsonInformation
import io.reactivex.Single

/** The enrichment endpoints of the SDK's API. */
interface EnrichmentApi {
    /** The ISP and location that the API sees the device's connection come from. */
    fun geoInformation(): Single<GeoIspInformation>

    /** What the API's text analysis (Watson) finds in the content at [url]. */
    fun watsonInformation(url: String?): Single<WatsonInformation>
}
