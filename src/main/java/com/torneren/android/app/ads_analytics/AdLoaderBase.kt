package com.torneren.android.app.ads_analytics

import android.location.Location
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import net.sydalor.android.callbacks.ReceiverFunction
import net.sydalor.android.di.CallbackDispatcher
import net.sydalor.android.lambdas2.SwitchLambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import timber.log.Timber

/** Base of the ad loaders: builds each ad request's custom targeting for the screen it loads on. */
open class AdLoaderBase : KoinComponent {
    /** The location helper, looked up on first use. */
    val locationHelperDelegate: Lazy<FusedLocationApiHelper> = inject()

    /** The content id of the page the ads load for; taken from the page URL when none was given. */
    var contentId: String? = null

    /**
     * The targeting key-values of a request on [activity]: the content id, the content's site and
     * the device [location] when known, then [customParams], which win over the others.
     */
    fun populateCustomTargetingParams(
        activity: HTVActivity,
        location: Location?,
        customParams: Map<String, String>,
    ): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        contentId?.let { params["coid"] = it }
        activity.meta?.sourceSite?.let { params["site"] = it }
        if (location != null) {
            params["lat"] = location.latitude.toString()
            params["lon"] = location.longitude.toString()
        }
        params.putAll(customParams)
        return params
    }

    /**
     * Loads a GAM ad of [adUnitId] and [size] in [container] on [activity], unless an ad blocker is
     * on: the unit's kept ad view leaves its former slot and loads a request targeted at the page.
     */
    suspend fun loadAd(activity: HTVActivity, container: ViewGroup, adUnitId: String, size: AdSize) {
        val adService = get<IAdService>()
        if (adService.isAdBlockerOn()) {
            Timber.tag("Ads").i("Ad blocker on: no ad for $adUnitId")
            return
        }
        val builder = AdManagerAdRequest.Builder()
        CallbackDispatcher(this, builder, 13, null)(activity)
        val adView = adService.adViewCache.adViewFor(adUnitId) {
            AdManagerAdView(activity).apply {
                this.adUnitId = adUnitId
                setAdSizes(size)
            }
        } as AdManagerAdView
        ReceiverFunction(adService.adViewCache, 13)(adView)
        container.addView(adView)
        Timber.tag("Ads").i("Loading $adUnitId ${SwitchLambda(18)(size)}")
        adView.loadAd(builder.build())
    }
}
