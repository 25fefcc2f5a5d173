package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.config.ConfigProvider
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.api.EnrichmentApi
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.event.api.model.ContextualInformation
import com.welredor.android.event.api.model.GeoIspInformation
import com.welredor.android.event.api.model.WatsonInformation
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Maybe
import io.reactivex.Single
import net.sydalor.android.adapters.DeferredInvoker
import net.sydalor.android.adapters.PairSupplier
import net.sydalor.android.cache.MultiTaskCallable
import net.sydalor.android.dispatch.TaskThunk

/**
 * The enrichment sources of the SDK's API (each empty when it fails or times out, its error logged): the geo and ISP information of [geoEnrichmentApi], waited for at most
 * the configured geoIspEnrichmentWaitInSeconds, and the contextual information of [contextualInformationSource] (when the
 * configuration turns contextual enrichment or segmentation on), waited for at most enrichmentTimeout.
 */
class EnrichmentSourceProviderImpl(
    configProvider: ConfigProvider,
    errorHandler: NetworkErrorHandler,
    override val geoEnrichmentApi: EnrichmentApi,
    override val contextualInformationSource: ContextualInformationSource,
) : EnrichmentSourceProvider(configProvider, errorHandler, geoEnrichmentApi) {

    @Suppress("UNCHECKED_CAST")
    override fun geoSource(): Maybe<GeoIspInformation> =
        (MultiTaskCallable(2, this, { c: SdkConfiguration -> c.geoIspEnrichmentWaitInSeconds.toInt() }, DeferredInvoker(this, 15), "geo information")
            .call() as Maybe<GeoIspInformation>).onErrorComplete()

    /** The text analysis (Watson) of the page of [info], through PairSupplier 4; empty when it fails. */
    @Suppress("UNCHECKED_CAST")
    override fun watsonSource(info: ClientInfo): Maybe<WatsonInformation> =
        (PairSupplier(4, this, info).invoke() as Single<WatsonInformation>).toMaybe().onErrorComplete()

    @Suppress("UNCHECKED_CAST")
    override fun contextualInformationSource(info: ClientInfo, properties: EventProperties?): Maybe<ContextualInformation> =
        (MultiTaskCallable(
            2, this,
            { c: SdkConfiguration -> if (c.contextual.enrichmentEnabled || c.contextual.segmentationEnabled) c.enrichmentTimeout.toInt() else -1 },
            TaskThunk(this, info, 28, properties ?: EventProperties(emptyMap())), "contextual information",
        ).call() as Maybe<ContextualInformation>).onErrorComplete()
}
