/*
 * Sends analytics events to Firebase Analytics, each carrying base params: platform "App", plus
 * the app name and upper-cased market name read once at construction. Screen views and banner
 * refreshes go through buildEventParams, which adds screen, media type, content id, a UTC
 * timestamp and Meta fields, then turns the dimension-keyed map into a Bundle keyed by each
 * dimension's name string. Video and generic events take a FirebaseEvent whose own params are put
 * into the base bundle afterwards, so an event key that matches a base key replaces it. Null or
 * empty values are dropped before sending.
 */
package com.torneren.android.app.ads_analytics.firebase

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.hearst.magnumapi.network.model.data.Meta
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber
import java.util.Date
import java.util.Locale

/**
 * manages firebase analytics
 * */
class FirebaseAnalyticsManager
    (
        stationResourceResolver: StationResourceResolver,
        appContext: Context,
    ) {
    // Fetched once from the application context and reused by every send method.
    private val analytics = FirebaseAnalytics.getInstance(appContext)
    /** The name of the Market, e.g. SEATTLE */
    private val marketName = appContext.getString(stationResourceResolver.apiStationResId).uppercase(Locale.US)
    private val appName = appContext.getString(stationResourceResolver.appNameResId)

    // Builds the same params as sendScreenView but logs them under the banner refresh event's
    // name.
    fun sendBannerRefreshEvent(meta:Meta,
                               screenName:String,
                               dataType: String?,
                               coid: String?){
        val eventParams =
            buildEventParams(
                meta,
                screenName,
                dataType,
                coid
            )

        // Each map entry becomes a name-to-value pair, spread into bundleOf's vararg to build the
        // Bundle.
        val firebaseEvent: FirebaseEvent = FirebaseEvent.BannerRefresh(
            bundleOf(*eventParams.map { it.key.name to it.value }.toTypedArray())
        )
        Timber.tag(LOG_TAG).d("Sending FirebaseAnalytics banner_refresh event with params ${firebaseEvent.params}")

        analytics.logEvent(firebaseEvent.name, firebaseEvent.params)
    }

    // Params come only from buildEventParams; the ScreenView event adds nothing beyond its name.
    fun sendScreenView(meta:Meta,
                       screenName:String,
                       dataType: String?,
                       coid: String?){
        val eventParams =
            buildEventParams(
                meta,
                screenName,
                dataType,
                coid
            )

        val firebaseEvent: FirebaseEvent = FirebaseEvent.ScreenView(
            bundleOf(*eventParams.map { it.key.name to it.value }.toTypedArray())
        )
        Timber.tag(LOG_TAG).d("Sending FirebaseAnalytics Screenview with params ${firebaseEvent.params}")

        analytics.logEvent(firebaseEvent.name, firebaseEvent.params)
    }

    // Meta may be null; then every collection and section field falls back to "undefined", and
    // AllCollections is dropped.
    fun sendVideoEvent(event: FirebaseEvent, meta: Meta?) {
        val contextSplits: Array<String>? = meta?.nav_context

        // nav_context is read right-aligned: ["news","local"] gives primary "undefined", section
        // "news", subsection "local". A null array, an empty one or one with more than three
        // entries gives "undefined" for all three.
        val (primaryCollection, sectionName, subsectionName) =
            when (contextSplits?.size) {
                3 -> Triple(contextSplits[0], contextSplits[1], contextSplits[2])
                2 -> Triple("undefined", contextSplits[0], contextSplits[1])
                1 -> Triple("undefined", "undefined", contextSplits[0])
                else -> Triple("undefined", "undefined", "undefined")
            }

        // Unlike buildEventParams, there is no screen, media type, content id or timestamp here.
        // Entries whose value is null or empty are removed, so mapValues never needs its ""
        // fallback.
        val eventParamsMap = mapOf<FirebaseAnalyticsDimension, String?>(
            FirebaseAnalyticsDimension.Platform to "App",
            FirebaseAnalyticsDimension.AppName to appName,
            FirebaseAnalyticsDimension.MarketName to marketName,

            FirebaseAnalyticsDimension.PrimaryCollection to primaryCollection,
            FirebaseAnalyticsDimension.SectionName to sectionName,
            FirebaseAnalyticsDimension.SubsectionName to subsectionName,

            FirebaseAnalyticsDimension.AllCollections to meta?.all_collections
                ?.let { it.replace("%2C", ",") },
        ).filterValues { !it.isNullOrEmpty() }.mapValues { it.value ?: "" }
        val eventParams = bundleOf(*eventParamsMap.map { it.key.name to it.value }.toTypedArray())

        // Bundle.putAll overwrites matching keys, so the event's own params win over the base
        // dimensions.
        event.params?.let{ eventParams.putAll(it) }
        Timber.tag(LOG_TAG).d("Sending FirebaseAnalytics Video event: ${event.name} with params $eventParams")

        analytics.logEvent(event.name, eventParams)
    }

    fun sendEvent(event: FirebaseEvent) {
        // Only the three base dimensions; an empty app or market name string is filtered out
        // instead of being sent.
        val eventParamsMap = mapOf<FirebaseAnalyticsDimension, String>(
            FirebaseAnalyticsDimension.Platform to "App",
            FirebaseAnalyticsDimension.AppName to appName,
            FirebaseAnalyticsDimension.MarketName to marketName)
            .filterValues { it.isNotEmpty() }.mapValues { it.value.orEmpty() }
        val eventParams = bundleOf(*eventParamsMap.map { it.key.name to it.value }.toTypedArray())

        event.params?.let { eventParams.putAll(it) }
        Timber.tag(LOG_TAG).d("Sending FirebaseAnalytics event: ${event.name} with params $eventParams")

        analytics.logEvent(event.name, eventParams)
    }

    private fun buildEventParams(meta:Meta,
                                 screenName:String,
                                 dataType: String?,
                                 coid: String?): Map<FirebaseAnalyticsDimension, String>{
        // Time of the call, requested for the UTC zone with the pattern yyyy-MM-dd'T'HH:mm:ss.
        val timestamp = HtvDateUtils.getDateInFormat(Date(), "UTC", "yyyy-MM-dd'T'HH:mm:ss")

        val contextSplits: Array<String>? = meta.nav_context
        val (primaryCollection, sectionName, subsectionName) =
            when (contextSplits?.size) {
                3 -> Triple(contextSplits[0], contextSplits[1], contextSplits[2])
                2 -> Triple("undefined", contextSplits[0], contextSplits[1])
                1 -> Triple("undefined", "undefined", contextSplits[0])
                else -> Triple("undefined", "undefined", "undefined")
            }

        // dataType is upper-cased, for example "article" becomes "ARTICLE". In all_collections
        // "%2C" becomes a comma, so "espn%2Cnfl" is sent as "espn,nfl". Null or empty values such
        // as a missing coid are removed.
        val eventParams = mapOf<FirebaseAnalyticsDimension, String?>(
            FirebaseAnalyticsDimension.Platform to "App",
            FirebaseAnalyticsDimension.AppName to appName,
            FirebaseAnalyticsDimension.MarketName to marketName,

            FirebaseAnalyticsDimension.ScreenName to screenName,
            FirebaseAnalyticsDimension.MediaType to dataType?.uppercase(Locale.US),
            FirebaseAnalyticsDimension.Coid to coid,

            FirebaseAnalyticsDimension.HitTimestamp to timestamp,

            FirebaseAnalyticsDimension.SourceSite to meta.sourceSite,

            FirebaseAnalyticsDimension.PublishDate to meta.publishDate,

            FirebaseAnalyticsDimension.PrimaryCollection to primaryCollection,
            FirebaseAnalyticsDimension.SectionName to sectionName,
            FirebaseAnalyticsDimension.SubsectionName to subsectionName,

            FirebaseAnalyticsDimension.AllCollections to meta.all_collections
                ?.let { it.replace("%2C", ",") },
        ).filterValues { !it.isNullOrEmpty() }.mapValues { it.value ?: "" }

        return eventParams
    }
}
