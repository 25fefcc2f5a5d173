// Stand-in for WorkManager's network request constraint controller (work-runtime is an AAR, not served here).
@file:JvmName("NetworkRequestConstraintControllerKt")

package androidx.work.impl.constraints

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/** The log tag of the constraints tracking. */
val a: String get() = WorkConstraintsTrackerKt.a

/** The network callback of one constraint request: tells [onConstraintState] whether the network meets it. */
class a_2(private val onConstraintState: (Boolean) -> Unit) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        onConstraintState(true)
    }

    override fun onLost(network: Network) {
        onConstraintState(false)
    }
}
