package com.torneren.android.app.ads_analytics

import android.location.Location
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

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
}
