package com.welredor.android.internal.mediatracker

import com.welredor.android.AdTracker
import com.welredor.android.EventProperties
import com.welredor.android.MediaTracker

/** The ad's properties as event properties (its unset ones left out). */
fun AdTracker.AdProperties.toEventProperties(): EventProperties =
    eventProperties("ad_id" to adId, "ad_title" to title)

/** [adProperties] as event properties, for callers that pass them as an argument. */
@JvmName("adEventProperties")
fun toEventProperties(adProperties: AdTracker.AdProperties): EventProperties = adProperties.toEventProperties()

/** The page's properties as event properties (its unset ones left out). */
fun MediaTracker.PageProperties.toEventProperties(): EventProperties =
    eventProperties("page_title" to title, "page_url" to url?.toString(), "page_referrer" to referrer?.toString())

/** The video's properties as event properties (its unset ones left out). */
fun MediaTracker.VideoProperties.toEventProperties(): EventProperties =
    eventProperties("video_id" to videoId, "video_title" to title)

private fun eventProperties(vararg values: Pair<String, String?>) =
    EventProperties(values.filter { it.second != null }.toMap())
