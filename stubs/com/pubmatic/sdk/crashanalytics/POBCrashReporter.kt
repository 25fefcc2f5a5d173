// Stand-in for PubMatic's POBCrashReporter (the PubMatic SDK is an AAR, not served here).
package com.pubmatic.sdk.crashanalytics

import android.util.Log
import com.pubmatic.sdk.common.network.POBNetworkResult

/** Sends the SDK's crash reports. */
class POBCrashReporter {
    companion object {
        private const val TAG = "POBCrashReporter"

        /** Logs the [result] of sending a crash report. */
        @JvmStatic
        fun b(result: POBNetworkResult) {
            Log.d(TAG, "Crash report sent: $result")
        }
    }
}
