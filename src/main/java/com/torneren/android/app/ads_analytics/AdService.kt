/*
 * A single AdViewCache is kept for the life of each service, and the ad blocker check is built
 * once and reused on every call to isAdBlockerOn.
 */
package com.torneren.android.app.ads_analytics

import android.content.Context
import com.torneren.android.api_utils.connectivity.adblock.CheckAdBlockViaHostsAddresses
import com.torneren.android.app.utils.AdViewCache
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.preferences.ApiModePreferences
import net.sydalor.android.adblock.VerifyAdBlockerPresenceCoroutine

/** The app's [IAdService]; the API mode decides between test and live ad units. */
class AdService(
    context: Context,
    dispatchers: CoroutineDispatcherProvider,
    apiModePreferences: ApiModePreferences,
) : IAdService {
    override val adViewCache = AdViewCache()

    /**
     * The check uses the default resolver, and its lookups run on dispatchers.io because name
     * resolution blocks.
     */
    private val checkAdBlock = CheckAdBlockViaHostsAddresses(dispatchers.io)

    override suspend fun isAdBlockerOn(): Boolean = VerifyAdBlockerPresenceCoroutine(checkAdBlock)()
}
