package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.config.ConfigProvider
import com.welredor.android.event.api.EnrichmentApi
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.event.api.model.ContextualInformation
import com.welredor.android.event.api.model.GeoIspInformation
import com.welredor.android.event.api.model.WatsonInformation
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Maybe

/**
 * The sources an event is enriched from; each is empty when it is off or fails. [configProvider]
 * gives the configuration that decides how they are queried, [networkErrorHandler] logs their
 * errors; [watsonEnrichmentApi] is the enrichment API that the Watson source asks.
 */
abstract class EnrichmentSourceProvider(
    @JvmField val configProvider: ConfigProvider,
    @JvmField val networkErrorHandler: NetworkErrorHandler,
    @JvmField val watsonEnrichmentApi: EnrichmentApi,
) {
    /** The enrichment API that the geo source asks. */
    abstract val geoEnrichmentApi: EnrichmentApi

    /** Where the contextual information of the content the user reads comes from. */
    abstract val contextualInformationSource: ContextualInformationSource

    abstract fun geoSource(): Maybe<GeoIspInformation>

    abstract fun watsonSource(info: ClientInfo): Maybe<WatsonInformation>

    abstract fun contextualInformationSource(info: ClientInfo, properties: EventProperties?): Maybe<ContextualInformation>
}
