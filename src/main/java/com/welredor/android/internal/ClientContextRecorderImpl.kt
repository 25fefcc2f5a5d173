package com.welredor.android.internal

import android.net.Uri
import java.util.concurrent.atomic.AtomicReference

/** [ClientContextRecorder] that keeps the current page title, its view id, URL and referrer in memory, for the context of later events. */
class ClientContextRecorderImpl : ClientContextRecorder {
    private val currentTitle = AtomicReference<String?>(null)

    @Volatile
    var viewId: String? = null
        private set

    val title: String? get() = currentTitle.get()

    /** The current page's URL and the page it was opened from. */
    @Volatile
    var url: Uri? = null
        private set

    @Volatile
    var referrer: Uri? = null
        private set

    override fun setViewId(viewId: String) {
        this.viewId = viewId
    }

    override fun setUrl(url: Uri?) {
        this.url = url
    }

    override fun setReferrer(referrer: Uri?) {
        this.referrer = referrer
    }

    override fun setTitle(title: String?) {
        currentTitle.set(title)
    }
}
