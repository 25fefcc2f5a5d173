package com.welredor.android.context

import com.welredor.android.ViewId
import com.welredor.android.event.api.model.ClientInfo
import java.util.UUID
import com.welredor.android.internal.ClientContextRecorderImpl

/** [ClientContextProvider] of the page [recorder] keeps: a page's view id lasts until the next page title. */
class ClientContextProviderImpl(private val recorder: ClientContextRecorderImpl) : ClientContextProvider {
    override fun viewId(): String? = recorder.viewId

    override val viewId: ViewId get() = ViewId(recorder.viewId ?: UUID.randomUUID().toString())

    override fun clientInfo(): ClientInfo = ClientInfo()
}
