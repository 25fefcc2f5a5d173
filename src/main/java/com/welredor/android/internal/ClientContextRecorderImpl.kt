package com.welredor.android.internal

import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/** [ClientContextRecorder] that keeps the current page title and its view id in memory, for the context of later events. */
class ClientContextRecorderImpl : ClientContextRecorder {
    private val currentTitle = AtomicReference<String?>(null)

    @Volatile
    var viewId: String? = null
        private set

    val title: String? get() = currentTitle.get()

    /** A new title starts a new page view, with a new view id. */
    override fun setTitle(title: String) {
        currentTitle.set(title)
        viewId = UUID.randomUUID().toString()
    }
}
