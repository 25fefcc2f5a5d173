package com.torneren.android.app.push.twc

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

/**
 * Handle push data payloads for TWC lightning and precipitation messages
 */
class TWCPushHandler(
    private val lightningPushHandler: LightningPushHandler,
    private val startStopPrecipitationPushHandler: StartStopPrecipitationPushHandler,
) {

    /**
     * Hands the push data payload to the handler for its type
     */
    fun handle(data: Map<String, String>): Boolean {
        // if data is empty, then there is no point to handle push
        if (data.isEmpty()) return false
        // Timber.tag applies only to the next log call, so it is set again before each log.
        Timber.tag(LOG_TAG)
        Timber.d("TWC message data payload: $data")

        val typeValue = data["typ"]
        // A missing or non-numeric "typ" becomes null and falls through to the warning, returning
        // false.
        val type = typeValue?.toIntOrNull()
        if (type == 3) { // 3 = Lightning strike
            return lightningPushHandler.process(data)
        } else if (type == 8) { // 8 = Precipitation starting or stopping
            return startStopPrecipitationPushHandler.process(data)
        } else {
            Timber.tag(LOG_TAG)
            Timber.w(null as Throwable?, "Could not process TWC type $typeValue")
            return false
        }
    }
}
