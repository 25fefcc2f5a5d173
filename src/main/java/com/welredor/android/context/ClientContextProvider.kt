package com.welredor.android.context

/** Describes the client (app and device) that events are sent from. */
interface ClientContextProvider {
    fun clientInfo(): Map<String, Any?>
}
