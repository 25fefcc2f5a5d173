package com.torneren.android.api_utils.connectivity

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Checks whether the device can really reach the internet, not only whether a network is up. */
class CheckInternetConnection {

    val connectionChecker = ConnectionChecker()

    /** Opens TCP connections to well-known public hosts; one answer is enough. */
    class ConnectionChecker {
        suspend fun canReachRegularHosts(): Boolean = withContext(Dispatchers.IO) {
            REGULAR_HOSTS.any { (host, port) ->
                try {
                    Socket().use { it.connect(InetSocketAddress(host, port), TIMEOUT_MS) }
                    true
                } catch (e: IOException) {
                    false
                }
            }
        }

        private companion object {
            const val TIMEOUT_MS = 1500
            val REGULAR_HOSTS = listOf("www.google.com" to 443, "1.1.1.1" to 53, "8.8.8.8" to 53)
        }
    }
}
