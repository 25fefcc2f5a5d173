package com.torneren.android.api_utils.connectivity.adblock

import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Tells whether an ad blocker is on by looking up the ad servers' host names: a blocker that
 * works through the hosts file (or a DNS sinkhole) gives them a loopback or unspecified address.
 * [resolve] looks a name up (the system resolver by default), on [dispatcher].
 */
class CheckAdBlockViaHostsAddresses(
    private val dispatcher: CoroutineDispatcher,
    private val resolve: (String) -> Array<InetAddress> = InetAddress::getAllByName,
) {
    /** True when any ad host resolves to a blocked address; a host that can't be resolved counts as not blocked. */
    suspend fun verifyAdBlockerPresence(): Boolean = withContext(dispatcher) {
        AD_HOSTS.any { host ->
            try {
                resolve(host).any { it.isLoopbackAddress || it.isAnyLocalAddress }
            } catch (e: UnknownHostException) {
                false
            }
        }
    }

    private companion object {
        val AD_HOSTS = listOf("pubads.g.doubleclick.net", "securepubads.g.doubleclick.net", "googleads.g.doubleclick.net")
    }
}
