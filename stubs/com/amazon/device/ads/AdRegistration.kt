// Stand-in for Amazon Publisher Services' AdRegistration (the APS SDK is not served here).
package com.amazon.device.ads

import android.content.Context

/** Process-wide APS registration: the app id and the ad settings set through the statics. */
class AdRegistration private constructor(val appKey: String) {

    companion object {
        @Volatile
        private var instance: AdRegistration? = null

        @Volatile
        private var geoLocationEnabled = false

        @Volatile
        private var mraidVersions: List<String> = emptyList()

        @Volatile
        private var mraidPolicy: MRAIDPolicy? = null

        /** Registers [appKey]; a later call with another key replaces the registration. */
        @JvmStatic
        @Synchronized
        fun getInstance(appKey: String, context: Context): AdRegistration =
            instance?.takeIf { it.appKey == appKey } ?: AdRegistration(appKey).also { instance = it }

        @JvmStatic
        fun useGeoLocation(enabled: Boolean) {
            geoLocationEnabled = enabled
        }

        @JvmStatic
        fun setMRAIDSupportedVersions(versions: Array<String>) {
            mraidVersions = versions.toList()
        }

        @JvmStatic
        fun setMRAIDPolicy(policy: MRAIDPolicy) {
            mraidPolicy = policy
        }
    }
}
