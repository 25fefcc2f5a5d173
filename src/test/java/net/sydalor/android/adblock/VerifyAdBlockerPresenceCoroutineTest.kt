package net.sydalor.android.adblock

import com.torneren.android.api_utils.connectivity.adblock.CheckAdBlockViaHostsAddresses
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 20: the ad-blocker check, run as its coroutine, over what the ad hosts resolve to. */
class VerifyAdBlockerPresenceCoroutineTest {
    /**
     * Each case passes its own resolver lambda to the checker, which also receives
     * Dispatchers.Unconfined. runBlocking waits for the verdict.
     */
    private fun check(resolve: (String) -> Array<InetAddress>) =
        runBlocking { VerifyAdBlockerPresenceCoroutine(CheckAdBlockViaHostsAddresses(Dispatchers.Unconfined, resolve))() }

    @Test
    fun adHostsOnLoopbackMeanABlocker() {
        val public = InetAddress.getByAddress(byteArrayOf(142.toByte(), 250.toByte(), 80, 2))
        // Only hosts starting with pubads go to loopback, and the verdict is still true, so
        // loopback for that subset of ad hosts is enough.
        assertTrue(check { host -> if (host.startsWith("pubads")) arrayOf(InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1))) else arrayOf(public) })
        assertTrue(check { arrayOf(InetAddress.getByAddress(byteArrayOf(0, 0, 0, 0))) })
        assertFalse(check { arrayOf(public) })
        // A lookup that throws UnknownHostException counts as no blocker.
        assertFalse(check { throw UnknownHostException(it) })
    }
}
