package net.sydalor.android.trusted

import androidx.browser.trusted.TrustedWebActivityServiceConnection
import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * Holds the connection to a Trusted Web Activity service: [state] 0 connecting (callers wait in
 * [pendingCompleters]), 1 connected ([service]), 2 disconnected, 3 failed ([failure]).
 */
class ConnectionHolder {
    @Volatile
    var state: Int = 0

    var service: TrustedWebActivityServiceConnection? = null

    var failure: Throwable = IllegalStateException("Connection has not failed")

    val pendingCompleters: MutableList<CallbackToFutureAdapter.Completer<Any?>> = ArrayList()
}
