package net.sydalor.android.connectivity

import com.torneren.android.api_utils.connectivity.CheckInternetConnection
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that reports whether the regular hosts can be reached. */
fun CheckInternetConnection.internetReachabilityCheck(): suspend CoroutineScope.() -> Boolean = {
    connectionChecker.canReachRegularHosts()
}
