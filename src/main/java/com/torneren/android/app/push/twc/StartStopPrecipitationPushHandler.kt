package com.torneren.android.app.push.twc

/** Handles TWC precipitation start/stop pushes; true when a notification was requested. */
interface StartStopPrecipitationPushHandler {
    fun process(data: Map<String, String>): Boolean

    /**
     * The notification text for the push's loc key, with "<start>" where the minutes until the
     * change go; null for a loc key without text.
     */
    fun getTextTemplate(locKey: String): String? = when (locKey) {
        "PR_RS" -> "Rain is expected to start in about <start> minutes."
        "PR_RE" -> "Rain is expected to stop in about <start> minutes."
        "PR_SS" -> "Snow is expected to start in about <start> minutes."
        "PR_SE" -> "Snow is expected to stop in about <start> minutes."
        "PR_MS" -> "Mixed precipitation is expected to start in about <start> minutes."
        "PR_ME" -> "Mixed precipitation is expected to stop in about <start> minutes."
        else -> null
    }
}
