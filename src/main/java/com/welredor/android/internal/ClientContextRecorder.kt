package com.welredor.android.internal

import android.net.Uri

/** Records the app's current page (title, URL and referrer), which is sent as the context of later events. */
interface ClientContextRecorder {
    fun setTitle(title: String)

    fun setUrl(url: Uri)

    fun setReferrer(referrer: Uri)
}
