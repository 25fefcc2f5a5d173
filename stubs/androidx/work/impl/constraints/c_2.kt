// Stand-in for WorkManager's obfuscated shared network callback (work-runtime is an AAR, not served here).
package androidx.work.impl.constraints

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * The one network callback that all network constraint requests share: [a] is the callback, [b]
 * the lock, [c] the requests listening to it, [d] the last capabilities seen, [e] whether [a] is
 * registered. Each request is told of every change of the capabilities.
 */
object c_2 {
    @JvmField
    val b: Any = Any()

    @JvmField
    val c: MutableList<(Any?) -> Any?> = ArrayList()

    @JvmField
    var d: NetworkCapabilities? = null

    @JvmField
    var e: Boolean = false

    @JvmField
    val a: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            val listeners = synchronized(b) {
                d = capabilities
                c.toList()
            }
            listeners.forEach { it(capabilities) }
        }

        override fun onLost(network: Network) {
            val listeners = synchronized(b) {
                d = null
                c.toList()
            }
            listeners.forEach { it(null) }
        }
    }
}
