package com.welredor.android.internal

import java.util.concurrent.atomic.AtomicReference

/** [ClientContextRecorder] that keeps the current page title in memory, for the context of later events. */
class ClientContextRecorderImpl : ClientContextRecorder {
    private val currentTitle = AtomicReference<String?>(null)

    val title: String? get() = currentTitle.get()

    override fun setTitle(title: String) {
        currentTitle.set(title)
    }
}
