package com.welredor.android.network

/** Reports whether the device has a network connection. */
interface NetworkConnectivityProvider {

    /** The connection state. */
    enum class Status {
        CONNECTED,
        NOT_CONNECTED,
    }
}
