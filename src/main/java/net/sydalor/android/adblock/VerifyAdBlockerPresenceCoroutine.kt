/*
 * Exposes the hosts-address ad blocker check as a suspending callable object, whose invoke returns
 * that check's Boolean result unchanged.
 */
package net.sydalor.android.adblock

import com.torneren.android.api_utils.connectivity.adblock.CheckAdBlockViaHostsAddresses

class VerifyAdBlockerPresenceCoroutine(
    private val checkAdBlockViaHostsAddresses: CheckAdBlockViaHostsAddresses
) {
    suspend operator fun invoke(): Boolean {
        return checkAdBlockViaHostsAddresses.verifyAdBlockerPresence()
    }
}
