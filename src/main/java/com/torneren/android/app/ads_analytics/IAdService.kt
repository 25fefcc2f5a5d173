package com.torneren.android.app.ads_analytics

import com.torneren.android.app.utils.AdViewCache

/** Serves the app's ads. */
interface IAdService {
    /** The ad views kept for reuse across screens. */
    val adViewCache: AdViewCache

    /** Whether an ad blocker keeps the ad servers from being reached. */
    suspend fun isAdBlockerOn(): Boolean
}
