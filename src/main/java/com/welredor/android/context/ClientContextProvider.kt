package com.welredor.android.context

import com.welredor.android.ViewId
import com.welredor.android.event.api.model.ClientInfo

/** The client context events are tracked in: the current view and the client's description. */
interface ClientContextProvider {
    fun viewId(): String?

    /** The current view's id; a new one while no view is recorded. */
    val viewId: ViewId

    fun clientInfo(): ClientInfo
}
