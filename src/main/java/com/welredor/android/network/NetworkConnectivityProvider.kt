package com.welredor.android.network

import io.reactivex.Observable

/** Reports whether the device has a network connection. */
interface NetworkConnectivityProvider {

    /** The connection state, each time it changes, starting with the current one. */
    val observable: Observable<Status>

    /** The connection state. */
    enum class Status {
        CONNECTED,
        NOT_CONNECTED,
    }
}
