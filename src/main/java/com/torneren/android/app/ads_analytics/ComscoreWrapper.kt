package com.torneren.android.app.ads_analytics

import android.content.Context
import android.util.Log
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.torneren.android.app.R
import com.torneren.android.app.ccpa.CCPARepository

/**
 * Starts Comscore measurement once per process with the station's publisher id and the user's
 * consent as [ccpaRepository] gives it; [debug] turns on verbose logging.
 */
class ComscoreWrapper(
    private val ccpaRepository: CCPARepository,
    private val debug: Boolean,
) {
    @Volatile
    var isInitialized: Boolean = false
        private set

    @Synchronized
    fun initComscore(context: Context) {
        if (isInitialized) return
        val publisher = PublisherConfiguration.Builder()
            .publisherId(context.getString(R.string.comscore_publisher_id))
            .persistentLabels(mapOf(CONSENT_LABEL to consentLabelValue()))
            .build()
        Analytics.getConfiguration().addClient(publisher)
        Analytics.start(context)
        isInitialized = true
        if (debug) Log.d(TAG, "Comscore started for ${context.packageName}")
    }

    /**
     * Sends the user's current consent with later measurements, on the publisher clients that
     * Comscore keeps (a wrapper is made for each caller); before the start there is nothing to update.
     */
    @Synchronized
    fun updateConsent() {
        Analytics.getConfiguration().publisherConfigurations.forEach { it.setPersistentLabel(CONSENT_LABEL, consentLabelValue()) }
    }

    /** Comscore's user-consent label: "1" given, "0" withheld (opted out of sale), "" not known. */
    private fun consentLabelValue(): String = when (ccpaRepository.isOptedOutOfSale()) {
        true -> "0"
        false -> "1"
        null -> ""
    }

    private companion object {
        const val TAG = "ComscoreWrapper"
        const val CONSENT_LABEL = "cs_ucfr"
    }
}
