// Stand-in for Hearst's utility map service (the real library is not served here).
package com.hearst.utilitymap.data

/** Utility map service entry point; the app builds it with no arguments. */
class UtilityMapService {
    companion object {
        /**
         * Where the service is reached (the app's Retrofit base); a setting, so a run can point it
         * at its own server.
         */
        @JvmStatic
        @Volatile
        var baseUrl: String = "https://www.google.com/"
    }
}
