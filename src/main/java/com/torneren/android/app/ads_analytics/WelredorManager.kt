package com.torneren.android.app.ads_analytics

import android.content.Context
import android.net.Uri
import android.util.Log
import com.torneren.android.app.ccpa.CCPARepository
import com.welredor.android.EventProperties
import com.welredor.android.di.WelredorComponent
import com.welredor.android.internal.`PageTrackerSyntax$DefaultImpls$1`
import com.welredor.android.internal.Sdk

/**
 * [IWelredorManager] for the station [station]; [initialize] starts the SDK once, with the API
 * base URL of the settings (the SDK's default when unset) and disabled while the user opts out of sale.
 */
class WelredorManager(
    private val context: Context,
    private val ccpaRepository: CCPARepository,
    private val station: String,
) : IWelredorManager {

    @Volatile
    var isInitialized: Boolean = false
        private set

    /** The SDK started by [initialize]. */
    @Volatile
    var sdk: Sdk? = null
        private set

    @Synchronized
    fun initialize() {
        if (isInitialized) return
        isInitialized = true
        val baseUrl = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString(BASE_URL, null) ?: DEFAULT_BASE_URL
        sdk = WelredorComponent(context, station, baseUrl) { ccpaRepository.isOptedOutOfSale() == true }.sdk.also { it.start() }
        Log.d("WelredorManager", "Welredor started for station $station (${context.packageName})")
    }

    /**
     * The SDK's tracker of the article [articleData] titled [title], at [url] and opened from
     * [referrer]; null while the SDK is not started.
     */
    fun createPageTracker(articleData: WelredorArticleData, title: String, url: Uri?, referrer: Uri?): `PageTrackerSyntax$DefaultImpls$1`? =
        sdk?.pageTrackerSyntax?.createPageTracker(
            title,
            url,
            referrer,
            EventProperties(mapOf("content_id" to articleData.contentId, "section" to articleData.section)),
        )

    companion object {
        /** The settings file and key of the SDK's API base URL. */
        const val SETTINGS = "welredor_settings"
        const val BASE_URL = "base_url"
        private const val DEFAULT_BASE_URL = "https://api.welredor.com/"
    }
}
