package com.welredor.android.network

import io.reactivex.Observable

/** Reports whether the device has a network connection. */
interface NetworkConnectivityProvider {

    /** The connection state, emitted to each subscriber. */
    val observable: Observable<Status>

    /** The connection state. */
    enum class Status {
        CONNECTED,
        NOT_CONNECTED,
    }
}
