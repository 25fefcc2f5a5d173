// Stand-in for PubMatic's POBCacheManager (the PubMatic SDK is an AAR, not served here).
package com.pubmatic.sdk.common.cache

import android.content.Context

/** PubMatic's cache of publisher profiles. */
class POBCacheManager {
    @Volatile
    private var profileLoaded = false

    /** Told whether a profile request succeeded. */
    fun interface ProfileResultListener {
        fun onProfileResult(result: Boolean)
    }

    companion object {
        /** Keeps whether the profile that [manager] asked for under [context] has loaded. */
        @JvmStatic
        fun b(manager: POBCacheManager, context: Context, result: Boolean) {
            manager.profileLoaded = result
        }
    }
}
